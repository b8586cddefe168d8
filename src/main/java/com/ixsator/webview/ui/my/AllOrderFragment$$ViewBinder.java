/*
 * Binds the three views the order-list fragment needs from its layout into the fragment's
 * package-visible fields, and clears them again on unbind.
 */
package com.ixsator.webview.ui.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout missing any of the three ids fails here with the quoted
   * field name, before the fragment touches the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_noList, "field 'text_noList'");
    target.text_noList = finder.castView(view, R.id.text_noList, "field 'text_noList'");
  }

  /**
   * Nulls the three fields so the fragment holds no view reference once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.text_noList = null;
  }
}
