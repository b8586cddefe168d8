/*
 * Copies the four views of a collected-goods row into the fields of
 * CollectionGoodsListSection.ViewHolder by their ids and clears them again. ButterKnife.bind in
 * the holder's constructor leads to bind, and unbind drops every reference.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class CollectionGoodsListSection$ViewHolder$$ViewBinder<T extends CollectionGoodsListSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and then cast to the field's type. The quoted field name goes
   * into the error ButterKnife raises when the id is absent or the view has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    view = finder.findRequiredView(source, R.id.rl_to, "field 'rl_to'");
    target.rl_to = finder.castView(view, R.id.rl_to, "field 'rl_to'");
  }

  /**
   * Sets the same four fields that bind filled back to null.
   */
  @Override public void unbind(T target) {
    target.img_head = null;
    target.text_name = null;
    target.text_price = null;
    target.rl_to = null;
  }
}
