/*
 * Connects a SystemMessageSection.ViewHolder to the four views of a system message row: three text
 * fields and the lld_to layout that takes taps. bind looks up each id with findRequiredView and
 * casts it with castView, failing with the field's name if a view is absent; unbind sets all four
 * fields to null.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SystemMessageSection$ViewHolder$$ViewBinder<T extends SystemMessageSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    target.text_content = finder.castView(view, R.id.text_content, "field 'text_content'");
    view = finder.findRequiredView(source, R.id.lld_to, "field 'lld_to'");
    target.lld_to = finder.castView(view, R.id.lld_to, "field 'lld_to'");
  }

  @Override public void unbind(T target) {
    target.text_time = null;
    target.text_title = null;
    target.text_content = null;
    target.lld_to = null;
  }
}
