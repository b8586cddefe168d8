/*
 * Wires the category cell holder. The required views img_video_category_item and
 * text_video_category_item are found in the source and cast into img and textTitle. Unbind sets
 * both fields to null so the holder drops those views.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class VideoCategorySection$ViewCategoryHolderWeek$$ViewBinder<T extends VideoCategorySection.ViewCategoryHolderWeek> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_video_category_item, "field 'img'");
    target.img = finder.castView(view, R.id.img_video_category_item, "field 'img'");
    view = finder.findRequiredView(source, R.id.text_video_category_item, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_video_category_item, "field 'textTitle'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.textTitle = null;
  }
}
