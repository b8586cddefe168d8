/*
 * Connects VipActivity's @Bind fields and @OnClick handler to the inflated layout. bind looks up
 * each view id in source through the Finder, casts it into the matching field, and attaches click
 * listeners that all call target.onViewClicked. unbind clears the fields again. bind needs the
 * layout in place, which VipActivity gives it by calling ButterKnife.bind after setContentView.
 */
package com.ixsator.webview.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class VipActivity$$ViewBinder<T extends VipActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field or method when the id is absent
   * from source, so every listed id must exist in the layout. castView then converts the view to
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.rl_vip_top, "field 'rl_vip_top'");
    target.rl_vip_top = finder.castView(view, R.id.rl_vip_top, "field 'rl_vip_top'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'img_zhifubao'");
    target.img_zhifubao = finder.castView(view, R.id.img_zhifubao, "field 'img_zhifubao'");
    view = finder.findRequiredView(source, R.id.img_wx, "field 'img_wx'");
    target.img_wx = finder.castView(view, R.id.img_wx, "field 'img_wx'");
    // btn_buy is the only view that is both kept in a field and given a click handler, which is
    // why its description names both.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onViewClicked'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_vip, "field 'next_vip'");
    target.next_vip = finder.castView(view, R.id.next_vip, "field 'next_vip'");
    // These three ids only receive a listener and no field keeps them. The debouncing listener
    // passes the clicked view to onViewClicked, which tells the click targets apart by id.
    view = finder.findRequiredView(source, R.id.ll_toVip_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_WX, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the nine view references; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.rl_vip_top = null;
    target.img_head = null;
    target.text_name = null;
    target.text_time = null;
    target.img_zhifubao = null;
    target.img_wx = null;
    target.btn_buy = null;
    target.next_vip = null;
  }
}
