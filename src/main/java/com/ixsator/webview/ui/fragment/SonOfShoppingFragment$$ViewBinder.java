/*
 * Connects the list view and the pull-to-refresh layout of a SonOfShoppingFragment to its two
 * fields in bind, throwing if either id is missing from the source, and sets both fields back to
 * null in unbind.
 */
package com.ixsator.webview.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SonOfShoppingFragment$$ViewBinder<T extends SonOfShoppingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
