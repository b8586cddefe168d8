/*
 * Looks up the recycler view and swipe-refresh layout by id in the given source and stores them in
 * the activity's fields. unbind clears both fields again.
 */
package com.ixsator.webview.ui.selected;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ClassifcationActivity$$ViewBinder<T extends ClassifcationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the message names the
    // field, so a changed layout fails at bind time.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
  }
}
