/*
 * Binds the guide activity's pager. bind looks up the required view by id and casts it into
 * in_viewpager, and unbind sets that field back to null so the view reference is released.
 */
package com.ixsator.webview.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class GuaidingActivity$$ViewBinder<T extends com.ixsator.webview.ui.GuaidingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.in_viewpager, "field 'in_viewpager'");
    target.in_viewpager = finder.castView(view, R.id.in_viewpager, "field 'in_viewpager'");
  }

  @Override public void unbind(T target) {
    target.in_viewpager = null;
  }
}
