package com.ixsator.webview.ui.fragment;

import android.view.View;

import com.ixsator.webview.R;

public class ShoppingFragment$$ViewBinder<T extends com.ixsator.webview.ui.fragment.ShoppingFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.img_Release, "field 'img_Release'");
    target.img_Release = finder.castView(view, R.id.img_Release, "field 'img_Release'");
    view = finder.findRequiredView(source, R.id.img_search_my, "field 'img_search_my'");
    target.img_search_my = finder.castView(view, R.id.img_search_my, "field 'img_search_my'");
    view = finder.findRequiredView(source, R.id.text_msgCount, "field 'text_msgCount'");
    target.text_msgCount = finder.castView(view, R.id.text_msgCount, "field 'text_msgCount'");
  }

  /**
   * Clears every bound view so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.img_Release = null;
    target.img_search_my = null;
    target.text_msgCount = null;
  }
}
