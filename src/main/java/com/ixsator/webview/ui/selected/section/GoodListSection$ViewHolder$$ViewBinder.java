/*
 * Binds the four row fields of a GoodListSection.ViewHolder (image, name, price and the clickable
 * container) from the row view, and nulls them on unbind.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class GoodListSection$ViewHolder$$ViewBinder<T extends GoodListSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Lookups run in field order and each is required, so the first missing or wrongly typed view
    // ends the bind with an error naming that field, and later fields stay unset.
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    view = finder.findRequiredView(source, R.id.rl_to, "field 'rl_to'");
    target.rl_to = finder.castView(view, R.id.rl_to, "field 'rl_to'");
  }

  @Override
  public void unbind(T target) {
    target.img_head = null;
    target.text_name = null;
    target.text_price = null;
    target.rl_to = null;
  }
}
