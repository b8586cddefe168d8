/*
 * Connects a ReviewSection.ViewHolder to the five child views of its row and lets go of them
 * again. bind looks up each id under the source view with findRequiredView, then casts it to the
 * field's type with castView; unbind sets the same five fields back to null.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ReviewSection$ViewHolder$$ViewBinder<T extends ReviewSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error raised when the id is missing from the row layout
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.img_img, "field 'img_img'");
    target.img_img = finder.castView(view, R.id.img_img, "field 'img_img'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'text_status'");
    target.text_status = finder.castView(view, R.id.text_status, "field 'text_status'");
    view = finder.findRequiredView(source, R.id.rl_toDetail, "field 'rl_toDetail'");
    target.rl_toDetail = finder.castView(view, R.id.rl_toDetail, "field 'rl_toDetail'");
  }

  @Override public void unbind(T target) {
    target.img_img = null;
    target.text_title = null;
    target.text_time = null;
    target.text_status = null;
    target.rl_toDetail = null;
  }
}
