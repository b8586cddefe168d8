/*
 * Binds the five view fields of the shopping-cart activity and clears them again. bind looks up
 * each required view by resource id, casts it to the field's type and assigns it to the target.
 * unbind nulls the same fields.
 */
package com.ixsator.webview.ui.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ShoppingCarActivity$$ViewBinder<T extends ShoppingCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field description if the id is not found,
    // so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_zongjia, "field 'text_zongjia'");
    target.text_zongjia = finder.castView(view, R.id.text_zongjia, "field 'text_zongjia'");
    view = finder.findRequiredView(source, R.id.text_toJieSuan, "field 'text_toJieSuan'");
    target.text_toJieSuan = finder.castView(view, R.id.text_toJieSuan, "field 'text_toJieSuan'");
    view = finder.findRequiredView(source, R.id.img_all, "field 'img_all'");
    target.img_all = finder.castView(view, R.id.img_all, "field 'img_all'");
  }

  /**
   * Clears exactly the fields that bind sets, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.text_zongjia = null;
    target.text_toJieSuan = null;
    target.img_all = null;
  }
}
