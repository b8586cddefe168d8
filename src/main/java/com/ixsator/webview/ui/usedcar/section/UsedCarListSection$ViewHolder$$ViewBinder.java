/*
 * Looks up the seven views of one used-car list row by id, casts each to its field's type
 * (including the rounded image view for the picture) and stores it in the holder, and unbind sets
 * the same fields back to null. bind runs from the holder's constructor, so every field exists
 * before the section binds data.
 */
package com.ixsator.webview.ui.usedcar.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class UsedCarListSection$ViewHolder$$ViewBinder<T extends UsedCarListSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type is reported with the quoted field name, so renaming
    // an id means changing it in the layout, in the holder's annotation and here together.
    view = finder.findRequiredView(source, R.id.img_carlist_item, "field 'img_carlist_item'");
    target.img_carlist_item = finder.castView(view, R.id.img_carlist_item, "field 'img_carlist_item'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_introduce, "field 'text_introduce'");
    target.text_introduce = finder.castView(view, R.id.text_introduce, "field 'text_introduce'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    view = finder.findRequiredView(source, R.id.car_collection, "field 'car_collection'");
    target.car_collection = finder.castView(view, R.id.car_collection, "field 'car_collection'");
    view = finder.findRequiredView(source, R.id.car_share, "field 'car_share'");
    target.car_share = finder.castView(view, R.id.car_share, "field 'car_share'");
    view = finder.findRequiredView(source, R.id.item_carlist_ll, "field 'item_carlist_ll'");
    target.item_carlist_ll = finder.castView(view, R.id.item_carlist_ll, "field 'item_carlist_ll'");
  }

  /**
   * After this every field is null, so the holder must not receive data again until it is bound
   * anew.
   */
  @Override public void unbind(T target) {
    target.img_carlist_item = null;
    target.text_title = null;
    target.text_introduce = null;
    target.text_price = null;
    target.car_collection = null;
    target.car_share = null;
    target.item_carlist_ll = null;
  }
}
