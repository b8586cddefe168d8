/*
 * Connects MyVideoCommentSection.ViewHolder to its item layout for ButterKnife. bind finds six
 * views by id in source and assigns each one, cast to the field's type, to the holder. unbind sets
 * all six back to null.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class MyVideoCommentSection$ViewHolder$$ViewBinder<T extends MyVideoCommentSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The img field is bound from R.id.img_head and cast to CircleImageView, so the view with that
    // id must be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.img_head, "field 'img'");
    target.img = finder.castView(view, R.id.img_head, "field 'img'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    target.text_content = finder.castView(view, R.id.text_content, "field 'text_content'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.rl_to, "field 'rl_to'");
    target.rl_to = finder.castView(view, R.id.rl_to, "field 'rl_to'");
    view = finder.findRequiredView(source, R.id.rl_showDialog, "field 'rl_showDialog'");
    target.rl_showDialog = finder.castView(view, R.id.rl_showDialog, "field 'rl_showDialog'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.text_name = null;
    target.text_content = null;
    target.text_time = null;
    target.rl_to = null;
    target.rl_showDialog = null;
  }
}
