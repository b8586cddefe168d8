/*
 * Binds UsedCarBannerAdActivity's image and back views by id. back is stored as a plain View, so
 * it is not cast, and unbind nulls both fields.
 */
package com.ixsator.webview.ui.usedcar;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class UsedCarBannerAdActivity$$ViewBinder<T extends UsedCarBannerAdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = view;
  }

  @Override
  public void unbind(T target) {
    target.img = null;
    target.back = null;
  }
}
