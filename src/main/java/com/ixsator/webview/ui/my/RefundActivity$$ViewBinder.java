/*
 * Binds the thirteen views of RefundActivity and attaches its submit handler. bind finds each
 * required view by id, casts it to its field type and stores it on the target. For text_tijiao it
 * also installs a click listener that calls target.onViewClicked, so the activity needs no
 * listener code of its own. unbind nulls all thirteen fields but leaves that listener on the view.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The messages use the camel-case field names, not the ids; for example, text_goods_name fills
    // textGoodsName.
    view = finder.findRequiredView(source, R.id.img_img, "field 'imgImg'");
    target.imgImg = finder.castView(view, R.id.img_img, "field 'imgImg'");
    view = finder.findRequiredView(source, R.id.text_goods_name, "field 'textGoodsName'");
    target.textGoodsName = finder.castView(view, R.id.text_goods_name, "field 'textGoodsName'");
    view = finder.findRequiredView(source, R.id.text_attrval, "field 'textAttrval'");
    target.textAttrval = finder.castView(view, R.id.text_attrval, "field 'textAttrval'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
    target.textNum = finder.castView(view, R.id.text_num, "field 'textNum'");
    view = finder.findRequiredView(source, R.id.rl_toOrderDetail, "field 'rlToOrderDetail'");
    target.rlToOrderDetail = finder.castView(view, R.id.rl_toOrderDetail, "field 'rlToOrderDetail'");
    view = finder.findRequiredView(source, R.id.text_down_num, "field 'textDownNum'");
    target.textDownNum = finder.castView(view, R.id.text_down_num, "field 'textDownNum'");
    view = finder.findRequiredView(source, R.id.text_youfei, "field 'textYoufei'");
    target.textYoufei = finder.castView(view, R.id.text_youfei, "field 'textYoufei'");
    view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
    target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
    view = finder.findRequiredView(source, R.id.ed_reson, "field 'edReson'");
    target.edReson = finder.castView(view, R.id.ed_reson, "field 'edReson'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.text_tishi, "field 'textTishi'");
    target.textTishi = finder.castView(view, R.id.text_tishi, "field 'textTishi'");
    // This one view serves both a field and a method, so the description names both, and a missing
    // id reports both.
    view = finder.findRequiredView(source, R.id.text_tijiao, "field 'textTijiao' and method 'onViewClicked'");
    target.textTijiao = finder.castView(view, R.id.text_tijiao, "field 'textTijiao'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is a final parameter so this anonymous listener can capture it.
        target.onViewClicked();
      }
    });
  }

  /**
   * The click listener set in bind is not removed here; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.imgImg = null;
    target.textGoodsName = null;
    target.textAttrval = null;
    target.textNum = null;
    target.rlToOrderDetail = null;
    target.textDownNum = null;
    target.textYoufei = null;
    target.textTotalPrice = null;
    target.edReson = null;
    target.edPhone = null;
    target.edName = null;
    target.textTishi = null;
    target.textTijiao = null;
  }
}
