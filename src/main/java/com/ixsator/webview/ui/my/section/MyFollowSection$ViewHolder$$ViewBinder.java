/*
 * Copies the four views of a followed-menu row into MyFollowSection.ViewHolder's fields by id and
 * clears them again. bind runs from ButterKnife.bind in the holder's constructor, and unbind drops
 * every reference.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MyFollowSection$ViewHolder$$ViewBinder<T extends MyFollowSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. The quoted field name labels the error ButterKnife raises if the id is
   * missing or the view's type does not fit the field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_seo_des, "field 'text_seo_des'");
    target.text_seo_des = finder.castView(view, R.id.text_seo_des, "field 'text_seo_des'");
    view = finder.findRequiredView(source, R.id.rl_to, "field 'rl_to'");
    target.rl_to = finder.castView(view, R.id.rl_to, "field 'rl_to'");
  }

  /**
   * Nulls exactly the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.text_name = null;
    target.text_seo_des = null;
    target.rl_to = null;
  }
}
