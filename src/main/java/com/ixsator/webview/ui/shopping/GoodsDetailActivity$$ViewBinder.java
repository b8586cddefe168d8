/*
 * Connects the product detail screen's views to its fields and to its single click handler. bind
 * looks up each view by resource id in the source and stores four of them in the target's fields.
 * It gives six views a debouncing click listener that forwards the tapped view to
 * target.onViewClicked. unbind clears the four fields and leaves the listeners in place. bind must
 * run after the layout is set, because each id has to be present for findRequiredView to succeed.
 */
package com.ixsator.webview.ui.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class GoodsDetailActivity$$ViewBinder<T extends com.ixsator.webview.ui.shopping.GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the binding
    // in that error.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    // This view fills a field and also receives the listener, so its description names both
    // bindings.
    view = finder.findRequiredView(source, R.id.text_add_inCar, "field 'text_add_inCar' and method 'onViewClicked'");
    target.text_add_inCar = finder.castView(view, R.id.text_add_inCar, "field 'text_add_inCar'");
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a fast
    // double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_like, "field 'img_like' and method 'onViewClicked'");
    target.img_like = finder.castView(view, R.id.img_like, "field 'img_like'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up only to attach the listener; no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_buy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_toCar, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four field-bound views are released here.
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.text_add_inCar = null;
    target.img_like = null;
  }
}
