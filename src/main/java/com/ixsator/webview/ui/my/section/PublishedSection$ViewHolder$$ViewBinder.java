/*
 * Connects PublishedSection.ViewHolder to its item layout for ButterKnife. bind finds six views by
 * id in source and casts each one into the matching holder field. unbind nulls the same six
 * fields.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

// Generated code from Butter Knife. Do not modify!
public class PublishedSection$ViewHolder$$ViewBinder<T extends PublishedSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the bound layout must contain all six ids. These include
   * text_change and text_xiajia, which the section uses as click targets.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_img, "field 'img_img'");
    target.img_img = finder.castView(view, R.id.img_img, "field 'img_img'");
    view = finder.findRequiredView(source, R.id.text_goods_name, "field 'text_goods_name'");
    target.text_goods_name = finder.castView(view, R.id.text_goods_name, "field 'text_goods_name'");
    view = finder.findRequiredView(source, R.id.text_goods_price, "field 'text_goods_price'");
    target.text_goods_price = finder.castView(view, R.id.text_goods_price, "field 'text_goods_price'");
    view = finder.findRequiredView(source, R.id.text_browse_num, "field 'text_browse_num'");
    target.text_browse_num = finder.castView(view, R.id.text_browse_num, "field 'text_browse_num'");
    view = finder.findRequiredView(source, R.id.text_change, "field 'text_change'");
    target.text_change = finder.castView(view, R.id.text_change, "field 'text_change'");
    view = finder.findRequiredView(source, R.id.text_xiajia, "field 'text_xiajia'");
    target.text_xiajia = finder.castView(view, R.id.text_xiajia, "field 'text_xiajia'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.img_img = null;
    target.text_goods_name = null;
    target.text_goods_price = null;
    target.text_browse_num = null;
    target.text_change = null;
    target.text_xiajia = null;
  }
}
