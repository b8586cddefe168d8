/*
 * Connects MyVideoCollectionSection.ViewHolder to its item layout for ButterKnife. bind looks up
 * four views by resource id in source and stores each one, cast, in the matching holder field.
 * unbind clears the same four fields.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

// Generated code from Butter Knife. Do not modify!
public class MyVideoCollectionSection$ViewHolder$$ViewBinder<T extends MyVideoCollectionSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from source, so
   * the row layout must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_item_my_video_collection, "field 'img'");
    target.img = finder.castView(view, R.id.img_item_my_video_collection, "field 'img'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_down, "field 'text_down'");
    target.text_down = finder.castView(view, R.id.text_down, "field 'text_down'");
    view = finder.findRequiredView(source, R.id.rl_toVideo, "field 'rl_toVideo'");
    target.rl_toVideo = finder.castView(view, R.id.rl_toVideo, "field 'rl_toVideo'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.text_title = null;
    target.text_down = null;
    target.rl_toVideo = null;
  }
}
