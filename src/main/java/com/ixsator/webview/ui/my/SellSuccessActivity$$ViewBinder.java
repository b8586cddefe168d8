/*
 * Connects SellSuccessActivity's three TextView fields to the text_title, text_content and
 * text_next views and nulls them again on unbind.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SellSuccessActivity$$ViewBinder<T extends SellSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is absent, so all three
   * views must exist in the layout set before bind is called.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.text_next, "field 'textNext'");
    target.textNext = finder.castView(view, R.id.text_next, "field 'textNext'");
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textContent = null;
    target.textNext = null;
  }
}
