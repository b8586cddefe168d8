/*
 * Wires the seventeen widget fields of the order detail item holder to views inside an inflated
 * item layout, and clears them again. ButterKnife.bind(holder, view) is called from the holder's
 * constructor. It finds this class from the holder's class name and calls bind with the item view
 * as source, so every id listed here must exist in the item layout. Each lookup and cast pairs
 * with one field of the holder, and unbind mirrors bind field for field.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MyOrderDetialSection$ViewHolder$$ViewBinder<T extends MyOrderDetialSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order. The first id missing from source stops binding with an
   * exception from findRequiredView, leaving later fields unset. The quoted text names the field
   * in that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_seller_name, "field 'text_seller_name'");
    // castView converts the found View to the field's declared type, here TextView. A view of
    // another type under this id fails at this cast.
    target.text_seller_name = finder.castView(view, R.id.text_seller_name, "field 'text_seller_name'");
    view = finder.findRequiredView(source, R.id.text_order_status, "field 'text_order_status'");
    target.text_order_status = finder.castView(view, R.id.text_order_status, "field 'text_order_status'");
    // img_img is the only field cast to ImageView; the holder's image loader writes into it.
    view = finder.findRequiredView(source, R.id.img_img, "field 'img_img'");
    target.img_img = finder.castView(view, R.id.img_img, "field 'img_img'");
    view = finder.findRequiredView(source, R.id.text_goods_name, "field 'text_goods_name'");
    target.text_goods_name = finder.castView(view, R.id.text_goods_name, "field 'text_goods_name'");
    view = finder.findRequiredView(source, R.id.text_attrval, "field 'text_attrval'");
    target.text_attrval = finder.castView(view, R.id.text_attrval, "field 'text_attrval'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findRequiredView(source, R.id.text_total_price, "field 'text_total_price'");
    target.text_total_price = finder.castView(view, R.id.text_total_price, "field 'text_total_price'");
    view = finder.findRequiredView(source, R.id.text_postage, "field 'text_postage'");
    target.text_postage = finder.castView(view, R.id.text_postage, "field 'text_postage'");
    view = finder.findRequiredView(source, R.id.text_order_number, "field 'text_order_number'");
    target.text_order_number = finder.castView(view, R.id.text_order_number, "field 'text_order_number'");
    view = finder.findRequiredView(source, R.id.text_createtime, "field 'text_createtime'");
    target.text_createtime = finder.castView(view, R.id.text_createtime, "field 'text_createtime'");
    view = finder.findRequiredView(source, R.id.text_paytime, "field 'text_paytime'");
    target.text_paytime = finder.castView(view, R.id.text_paytime, "field 'text_paytime'");
    view = finder.findRequiredView(source, R.id.text_sendtime, "field 'text_sendtime'");
    target.text_sendtime = finder.castView(view, R.id.text_sendtime, "field 'text_sendtime'");
    view = finder.findRequiredView(source, R.id.text_canceltime, "field 'text_canceltime'");
    target.text_canceltime = finder.castView(view, R.id.text_canceltime, "field 'text_canceltime'");
    view = finder.findRequiredView(source, R.id.text_returntime, "field 'text_returntime'");
    target.text_returntime = finder.castView(view, R.id.text_returntime, "field 'text_returntime'");
    view = finder.findRequiredView(source, R.id.text_jifen, "field 'text_jifen'");
    target.text_jifen = finder.castView(view, R.id.text_jifen, "field 'text_jifen'");
    view = finder.findRequiredView(source, R.id.text_zongji, "field 'text_zongji'");
    target.text_zongji = finder.castView(view, R.id.text_zongji, "field 'text_zongji'");
    view = finder.findRequiredView(source, R.id.text_tracking_number, "field 'text_tracking_number'");
    target.text_tracking_number = finder.castView(view, R.id.text_tracking_number, "field 'text_tracking_number'");
  }

  /**
   * Every field that bind assigned is set back to null, so a holder kept after its views are gone
   * no longer refers to them. The holder's widgets must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.text_seller_name = null;
    target.text_order_status = null;
    target.img_img = null;
    target.text_goods_name = null;
    target.text_attrval = null;
    target.text_num = null;
    target.text_total_price = null;
    target.text_postage = null;
    target.text_order_number = null;
    target.text_createtime = null;
    target.text_paytime = null;
    target.text_sendtime = null;
    target.text_canceltime = null;
    target.text_returntime = null;
    target.text_jifen = null;
    target.text_zongji = null;
    target.text_tracking_number = null;
  }
}
