/*
 * Wires the views of GoodsAllRepActivity once its layout is set. bind looks up the recycler view
 * and the swipe-refresh layout, casts them into the target's fields, and puts a debounced click
 * listener on the comment row that forwards to onViewClicked. unbind clears only the two view
 * fields and leaves the listener on its view.
 */
package com.ixsator.webview.ui.shopping;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class GoodsAllRepActivity$$ViewBinder<T extends GoodsAllRepActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so a
    // layout without these ids cannot bind.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_pinglun, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
  }
}
