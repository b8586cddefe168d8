/*
 * Connects a SellerOrderSection.ViewHolder to the thirteen child views of a seller order row and
 * lets go of them again. bind fetches each id with findRequiredView and casts it to the field's
 * type with castView, raising an error that names the field if a view is missing or of the wrong
 * class; unbind nulls the same thirteen fields so the holder stops referencing the row's views.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SellerOrderSection$ViewHolder$$ViewBinder<T extends SellerOrderSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first failure, so a layout missing text_attrval
   * leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_order_number, "field 'text_order_number'");
    target.text_order_number = finder.castView(view, R.id.text_order_number, "field 'text_order_number'");
    view = finder.findRequiredView(source, R.id.text_order_status, "field 'text_order_status'");
    target.text_order_status = finder.castView(view, R.id.text_order_status, "field 'text_order_status'");
    view = finder.findRequiredView(source, R.id.img_img, "field 'img_img'");
    target.img_img = finder.castView(view, R.id.img_img, "field 'img_img'");
    view = finder.findRequiredView(source, R.id.text_goods_name, "field 'text_goods_name'");
    target.text_goods_name = finder.castView(view, R.id.text_goods_name, "field 'text_goods_name'");
    view = finder.findRequiredView(source, R.id.text_attrval, "field 'text_attrval'");
    target.text_attrval = finder.castView(view, R.id.text_attrval, "field 'text_attrval'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.text_topnum, "field 'text_topnum'");
    target.text_topnum = finder.castView(view, R.id.text_topnum, "field 'text_topnum'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findRequiredView(source, R.id.text_youfei, "field 'text_youfei'");
    target.text_youfei = finder.castView(view, R.id.text_youfei, "field 'text_youfei'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'text_total'");
    target.text_total = finder.castView(view, R.id.text_total, "field 'text_total'");
    view = finder.findRequiredView(source, R.id.text_btn_black, "field 'text_btn_black'");
    target.text_btn_black = finder.castView(view, R.id.text_btn_black, "field 'text_btn_black'");
    view = finder.findRequiredView(source, R.id.text_btn_red, "field 'text_btn_red'");
    target.text_btn_red = finder.castView(view, R.id.text_btn_red, "field 'text_btn_red'");
    view = finder.findRequiredView(source, R.id.ll_tototo, "field 'll_tototo'");
    // ll_tototo is cast to LinearLayout to match the holder's field type; a different view class
    // at that id fails the cast.
    target.ll_tototo = finder.castView(view, R.id.ll_tototo, "field 'll_tototo'");
  }

  /**
   * Must name the same thirteen fields as bind; a field left out here would keep its view after
   * the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.text_order_number = null;
    target.text_order_status = null;
    target.img_img = null;
    target.text_goods_name = null;
    target.text_attrval = null;
    target.text_time = null;
    target.text_topnum = null;
    target.text_num = null;
    target.text_youfei = null;
    target.text_total = null;
    target.text_btn_black = null;
    target.text_btn_red = null;
    target.ll_tototo = null;
  }
}
