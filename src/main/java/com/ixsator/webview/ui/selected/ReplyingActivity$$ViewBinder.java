/*
 * Binds the ed_text field into the activity's edText field, failing at bind time if the layout
 * lacks it. unbind sets the field back to null.
 */
package com.ixsator.webview.ui.selected;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ReplyingActivity$$ViewBinder<T extends ReplyingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_text, "field 'edText'");
    target.edText = finder.castView(view, R.id.ed_text, "field 'edText'");
  }

  @Override
  public void unbind(T target) {
    target.edText = null;
  }
}
