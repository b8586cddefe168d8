/*
 * Wires the two views of MyChangeActivity. bind looks up the row container and the confirm text by
 * resource id and casts each one into the activity's field. unbind clears both fields so the
 * activity no longer holds the views.
 */
package com.ixsator.webview.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MyChangeActivity$$ViewBinder<T extends com.ixsator.webview.ui.my.MyChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
    view = finder.findRequiredView(source, R.id.text_sure, "field 'textSure'");
    target.textSure = finder.castView(view, R.id.text_sure, "field 'textSure'");
  }

  @Override
  public void unbind(T target) {
    target.ll_father = null;
    target.textSure = null;
  }
}
