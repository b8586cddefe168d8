/*
 * Binds the six views that ReviewDetailActivity fills: one ImageView, four TextViews and the
 * rl_toDetail RelativeLayout. bind looks each up by required id, casts it and stores it on the
 * target, and unbind nulls the same six fields. No listener is set, so rlToDetail gets no click
 * handling from here.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ReviewDetailActivity$$ViewBinder<T extends ReviewDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * img_img is also bound by RefundActivity's binder. Lookups run within source, so each
   * activity's own layout supplies the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_img, "field 'imgImg'");
    target.imgImg = finder.castView(view, R.id.img_img, "field 'imgImg'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.rl_toDetail, "field 'rlToDetail'");
    target.rlToDetail = finder.castView(view, R.id.rl_toDetail, "field 'rlToDetail'");
    view = finder.findRequiredView(source, R.id.text_reason, "field 'textReason'");
    target.textReason = finder.castView(view, R.id.text_reason, "field 'textReason'");
  }

  @Override public void unbind(T target) {
    target.imgImg = null;
    target.textTitle = null;
    target.textTime = null;
    target.textStatus = null;
    target.rlToDetail = null;
    target.textReason = null;
  }
}
