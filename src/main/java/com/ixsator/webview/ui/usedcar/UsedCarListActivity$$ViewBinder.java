/*
 * Connects a UsedCarListActivity to its layout. bind fills the recycler, refresh layout and title
 * fields, casting each to its field type. It also sends clicks on the back and selected views to
 * onViewClicked. unbind nulls the three view fields and leaves the click listeners attached.
 */
package com.ixsator.webview.ui.usedcar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class UsedCarListActivity$$ViewBinder<T extends UsedCarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id main_recyclerView is stored in the field contentRecycler. The description
    // string names that field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'text_top_title'");
    target.text_top_title = finder.castView(view, R.id.text_top_title, "field 'text_top_title'");
    view = finder.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
    // Clicks arriving while an earlier click is still being handled are ignored, so a double tap
    // on the selected view opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_selected, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.text_top_title = null;
  }
}
