/*
 * Wires the payment activity's views. bind looks up six required views by id, casts each into the
 * matching target field, and attaches a debounced click listener to the pay button that calls the
 * target's onViewClicked. unbind sets the same six fields to null so the activity stops holding
 * the views.
 */
package com.ixsator.webview.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class ZhiFuBaoPayActivity$$ViewBinder<T extends com.ixsator.webview.ui.ZhiFuBaoPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_pay, "field 'textPay' and method 'onViewClicked'");
    target.textPay = finder.castView(view, R.id.text_pay, "field 'textPay'");
    // The listener is attached while view still refers to the pay button, before view is reused
    // for the next lookup. DebouncingOnClickListener drops rapid repeat taps, so one quick tap
    // sends one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'll_zhifubao'");
    target.ll_zhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'll_zhifubao'");
    view = finder.findRequiredView(source, R.id.ll_WX, "field 'll_WX'");
    target.ll_WX = finder.castView(view, R.id.ll_WX, "field 'll_WX'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'img_zhifubao'");
    target.img_zhifubao = finder.castView(view, R.id.img_zhifubao, "field 'img_zhifubao'");
    view = finder.findRequiredView(source, R.id.img_wx, "field 'img_wx'");
    target.img_wx = finder.castView(view, R.id.img_wx, "field 'img_wx'");
    view = finder.findRequiredView(source, R.id.text_prcie, "field 'text_prcie'");
    target.text_prcie = finder.castView(view, R.id.text_prcie, "field 'text_prcie'");
  }

  @Override
  public void unbind(T target) {
    // These six fields are the same ones bind assigned; the click listener stays on the button
    // view itself.
    target.textPay = null;
    target.ll_zhifubao = null;
    target.ll_WX = null;
    target.img_zhifubao = null;
    target.img_wx = null;
    target.text_prcie = null;
  }
}
