/*
 * Connects the three view fields of MyWaitSentFragment to views in its layout. bind looks up each
 * id under source, casts the view to the field's type and stores it, and unbind sets the same
 * three fields back to null.
 */
package com.ixsator.webview.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MyWaitSentFragment$$ViewBinder<T extends MyWaitSentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain all three ids; the
    // quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_noList, "field 'text_noList'");
    target.text_noList = finder.castView(view, R.id.text_noList, "field 'text_noList'");
  }

  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.text_noList = null;
  }
}
