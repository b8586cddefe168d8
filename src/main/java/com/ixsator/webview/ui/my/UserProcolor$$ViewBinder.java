/*
 * Binds the protocol screen's one required text view into the activity's text field in bind and
 * nulls it in unbind, so text is usable only between these two calls.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class UserProcolor$$ViewBinder<T extends UserProcolor> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
