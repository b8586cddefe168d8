/*
 * Binds SellerRulesActivity's only field, img, to the view with id img during ButterKnife.bind,
 * throwing if the layout lacks it, and sets it back to null in unbind.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SellerRulesActivity$$ViewBinder<T extends SellerRulesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
