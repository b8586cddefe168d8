/*
 * Binds the month-list row holder's four fields by id: imageView2 into img, img_alph into
 * img_alph, test_ttf into textTitle and textView into textDown. Each is found as a required view
 * and cast to its field's type. Unbind clears all four fields, letting the holder release those
 * views.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class VideoMonthListSection$ViewMonthHolderWeek$$ViewBinder<T extends VideoMonthListSection.ViewMonthHolderWeek> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView2, "field 'img'");
    target.img = finder.castView(view, R.id.imageView2, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_alph, "field 'img_alph'");
    target.img_alph = finder.castView(view, R.id.img_alph, "field 'img_alph'");
    view = finder.findRequiredView(source, R.id.test_ttf, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.test_ttf, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textDown'");
    target.textDown = finder.castView(view, R.id.textView, "field 'textDown'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.img_alph = null;
    target.textTitle = null;
    target.textDown = null;
  }
}
