/*
 * Attaches VideoCategoryActivity's two bound views: bind finds each one by id in source, casts it
 * and assigns it to the target field, and unbind sets both fields back to null.
 */
package com.ixsator.webview.ui.selected;

import android.view.View;

import com.ixsator.webview.R;

public class VideoCategoryActivity$$ViewBinder<T extends com.ixsator.webview.ui.selected.VideoCategoryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout lacking the id fails here, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
  }
}
