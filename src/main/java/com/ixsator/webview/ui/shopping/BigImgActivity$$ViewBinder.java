/*
 * Binds BigImgActivity's image and back views from the layout by id, casting the image one to
 * ImageView, and unbind nulls both fields so the activity no longer references the views.
 */
package com.ixsator.webview.ui.shopping;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class BigImgActivity$$ViewBinder<T extends BigImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // back is declared as a plain View in the activity, so the found view is assigned without a
    // cast.
    target.back = view;
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.back = null;
  }
}
