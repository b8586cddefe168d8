/*
 * Binds the history screen. bind finds the required recycler view, swipe refresh layout and
 * total-price text view in the source and casts each one into the activity's field. unbind nulls
 * those same three fields. Each lookup is required, so the layout must contain all three ids
 * before bind can succeed.
 */
package com.ixsator.webview.ui.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class TiXianLishiActivity$$ViewBinder<T extends TiXianLishiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
  }

  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.text_price = null;
  }
}
