/*
 * Connects SellerOrderDetailActivity's 25 annotated view fields to the views in its content
 * layout, and later releases them. ButterKnife.bind(this) in the activity calls bind, after
 * setContentView, so every id lookup searches the inflated layout. unbind sets the same 25 fields
 * back to null so the target no longer holds the views. The two methods must cover the same
 * fields, and each id and field name here must match the activity's @Bind annotations, or the
 * assignments and lookups no longer line up.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

/**
 * Generic over T so the same binder also serves subclasses of SellerOrderDetailActivity. The
 * fields are assigned directly, so they must stay non-private and in this package.
 */
public class SellerOrderDetailActivity$$ViewBinder<T extends SellerOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views (the activity here), and finder decides how that
   * search is done. Each pair of statements finds a view by id and then casts it to the type of
   * the field it is stored in. findRequiredView throws, naming the field from the description
   * string, when the id is absent from the layout. castView does the same when the view's class
   * does not fit the field. So one missing or mismatched view stops the whole bind before the
   * later fields are set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused by every lookup; each find overwrites it just before the matching
    // cast reads it.
    View view;
    view = finder.findRequiredView(source, R.id.ed_tracking_name, "field 'ed_tracking_name'");
    target.ed_tracking_name = finder.castView(view, R.id.ed_tracking_name, "field 'ed_tracking_name'");
    view = finder.findRequiredView(source, R.id.ed_tracking_number, "field 'ed_tracking_number'");
    target.ed_tracking_number = finder.castView(view, R.id.ed_tracking_number, "field 'ed_tracking_number'");
    view = finder.findRequiredView(source, R.id.ll_kuaidi, "field 'll_kuaidi'");
    target.ll_kuaidi = finder.castView(view, R.id.ll_kuaidi, "field 'll_kuaidi'");
    view = finder.findRequiredView(source, R.id.ll_wuliu, "field 'll_wuliu'");
    target.ll_wuliu = finder.castView(view, R.id.ll_wuliu, "field 'll_wuliu'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_tel, "field 'text_tel'");
    target.text_tel = finder.castView(view, R.id.text_tel, "field 'text_tel'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'text_address'");
    target.text_address = finder.castView(view, R.id.text_address, "field 'text_address'");
    view = finder.findRequiredView(source, R.id.text_name_kuaidi, "field 'text_name_kuaidi'");
    target.text_name_kuaidi = finder.castView(view, R.id.text_name_kuaidi, "field 'text_name_kuaidi'");
    view = finder.findRequiredView(source, R.id.text_time_kuaidi, "field 'text_time_kuaidi'");
    target.text_time_kuaidi = finder.castView(view, R.id.text_time_kuaidi, "field 'text_time_kuaidi'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'text_status'");
    target.text_status = finder.castView(view, R.id.text_status, "field 'text_status'");
    view = finder.findRequiredView(source, R.id.text_dingdanNum, "field 'text_dingdanNum'");
    target.text_dingdanNum = finder.castView(view, R.id.text_dingdanNum, "field 'text_dingdanNum'");
    // img_img is the one ImageView. castView takes its target type from the assignment, so
    // changing a field's declared type needs no change in these calls.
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
    view = finder.findRequiredView(source, R.id.text_priceAndyoufei, "field 'text_priceAndyoufei'");
    target.text_priceAndyoufei = finder.castView(view, R.id.text_priceAndyoufei, "field 'text_priceAndyoufei'");
    view = finder.findRequiredView(source, R.id.text_beizhu, "field 'text_beizhu'");
    target.text_beizhu = finder.castView(view, R.id.text_beizhu, "field 'text_beizhu'");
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
    // Cast to RelativeLayout to match the field. The activity attaches its click listener to it
    // later, in initView, not here.
    view = finder.findRequiredView(source, R.id.rl_kefu, "field 'rl_kefu'");
    target.rl_kefu = finder.castView(view, R.id.rl_kefu, "field 'rl_kefu'");
    // Bound last. The activity sets its visibility and click handler from the order status once
    // the detail request returns.
    view = finder.findRequiredView(source, R.id.text_sent, "field 'text_sent'");
    target.text_sent = finder.castView(view, R.id.text_sent, "field 'text_sent'");
  }

  /**
   * Clears the fields in the same order bind filled them. After this call, any code in the
   * activity that still touches one of these fields gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ed_tracking_name = null;
    target.ed_tracking_number = null;
    target.ll_kuaidi = null;
    target.ll_wuliu = null;
    target.text_name = null;
    target.text_tel = null;
    target.text_address = null;
    target.text_name_kuaidi = null;
    target.text_time_kuaidi = null;
    target.text_status = null;
    target.text_dingdanNum = null;
    target.img_img = null;
    target.text_goods_name = null;
    target.text_attrval = null;
    target.text_time = null;
    target.text_topnum = null;
    target.text_priceAndyoufei = null;
    target.text_beizhu = null;
    target.text_createtime = null;
    target.text_paytime = null;
    target.text_sendtime = null;
    target.text_canceltime = null;
    target.text_returntime = null;
    target.rl_kefu = null;
    target.text_sent = null;
  }
}
