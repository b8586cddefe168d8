/*
 * Binds the picture, name, price and clickable container views of a
 * HomeShopBodySection.ViewHolder, and nulls all four on unbind.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class HomeShopBodySection$ViewHolder$$ViewBinder<T extends HomeShopBodySection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the body layout must contain all four ids or binding fails,
    // naming the first missing field.
    view = finder.findRequiredView(source, R.id.img_body, "field 'img_body'");
    target.img_body = finder.castView(view, R.id.img_body, "field 'img_body'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    // ll_to is cast to LinearLayout, the holder field's type; the section attaches its click
    // listener to this view.
    view = finder.findRequiredView(source, R.id.ll_to, "field 'll_to'");
    target.ll_to = finder.castView(view, R.id.ll_to, "field 'll_to'");
  }

  @Override
  public void unbind(T target) {
    target.img_body = null;
    target.text_name = null;
    target.text_price = null;
    target.ll_to = null;
  }
}
