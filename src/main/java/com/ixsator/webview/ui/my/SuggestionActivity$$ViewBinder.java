/*
 * Connects the feedback screen's layout to its activity. bind looks up four required views in the
 * given source and casts each one into the matching field. It also puts a click handler on the
 * submit text view that calls onViewClicked. unbind nulls the same four fields so the activity
 * stops holding the views. bind must run before any of these fields are read.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class SuggestionActivity$$ViewBinder<T extends SuggestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.ed_content, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.ed_email, "field 'edEmail'");
    target.edEmail = finder.castView(view, R.id.ed_email, "field 'edEmail'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.text_suggestion, "field 'text_suggestion' and method 'onViewClicked'");
    target.text_suggestion = finder.castView(view, R.id.text_suggestion, "field 'text_suggestion'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // triggers one onViewClicked rather than two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edContent = null;
    target.edEmail = null;
    target.edPhone = null;
    target.text_suggestion = null;
  }
}
