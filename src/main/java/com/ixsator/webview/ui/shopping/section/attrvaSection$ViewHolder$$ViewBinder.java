/*
 * Binds and clears the four views of an attrvaSection item holder. bind looks up text_attrva,
 * text_goods_price, text_sku_num and img_choice in the source with findRequiredView and assigns
 * each through castView to the same-named holder field. unbind sets all four fields back to null,
 * so the holder no longer refers to views from an unbound layout.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class attrvaSection$ViewHolder$$ViewBinder<T extends attrvaSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_attrva, "field 'text_attrva'");
    target.text_attrva = finder.castView(view, R.id.text_attrva, "field 'text_attrva'");
    view = finder.findRequiredView(source, R.id.text_goods_price, "field 'text_goods_price'");
    target.text_goods_price = finder.castView(view, R.id.text_goods_price, "field 'text_goods_price'");
    view = finder.findRequiredView(source, R.id.text_sku_num, "field 'text_sku_num'");
    target.text_sku_num = finder.castView(view, R.id.text_sku_num, "field 'text_sku_num'");
    view = finder.findRequiredView(source, R.id.img_choice, "field 'img_choice'");
    target.img_choice = finder.castView(view, R.id.img_choice, "field 'img_choice'");
  }

  /**
   * Clears the fields in the same order as bind assigned them.
   */
  @Override public void unbind(T target) {
    target.text_attrva = null;
    target.text_goods_price = null;
    target.text_sku_num = null;
    target.img_choice = null;
  }
}
