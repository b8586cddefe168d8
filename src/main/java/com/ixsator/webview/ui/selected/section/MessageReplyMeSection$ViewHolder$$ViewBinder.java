/*
 * Binds the seven view fields of a MessageReplyMeSection.ViewHolder from a row view: the head
 * image, the upper name, content and time texts, the reply text, and the lower name and content
 * texts. unbind nulls every one of them, releasing the holder's references to the row's views.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MessageReplyMeSection$ViewHolder$$ViewBinder<T extends MessageReplyMeSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required and they run in field order, so a missing or wrongly typed view
    // stops binding at that field with an error naming it, leaving the rest unset.
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    // img_head must be a CircleImageView in the layout, since castView casts to the field's type.
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.text_top_name, "field 'text_top_name'");
    target.text_top_name = finder.castView(view, R.id.text_top_name, "field 'text_top_name'");
    view = finder.findRequiredView(source, R.id.text_top_content, "field 'text_top_content'");
    target.text_top_content = finder.castView(view, R.id.text_top_content, "field 'text_top_content'");
    view = finder.findRequiredView(source, R.id.text_top_time, "field 'text_top_time'");
    target.text_top_time = finder.castView(view, R.id.text_top_time, "field 'text_top_time'");
    view = finder.findRequiredView(source, R.id.text_reply, "field 'text_reply'");
    target.text_reply = finder.castView(view, R.id.text_reply, "field 'text_reply'");
    view = finder.findRequiredView(source, R.id.text_down_name, "field 'text_down_name'");
    target.text_down_name = finder.castView(view, R.id.text_down_name, "field 'text_down_name'");
    view = finder.findRequiredView(source, R.id.text_down_content, "field 'text_down_content'");
    target.text_down_content = finder.castView(view, R.id.text_down_content, "field 'text_down_content'");
  }

  @Override
  public void unbind(T target) {
    target.img_head = null;
    target.text_top_name = null;
    target.text_top_content = null;
    target.text_top_time = null;
    target.text_reply = null;
    target.text_down_name = null;
    target.text_down_content = null;
  }
}
