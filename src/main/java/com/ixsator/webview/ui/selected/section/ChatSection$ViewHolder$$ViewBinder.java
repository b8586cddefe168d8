/*
 * Wires the seven chat-row views of a ChatSection.ViewHolder to their layout ids. bind looks up
 * each id in the source view and casts it into the matching holder field, and unbind clears the
 * same seven fields. The holder's fields stay null until bind has run.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ChatSection$ViewHolder$$ViewBinder<T extends ChatSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is missing from the layout, and
    // the quoted text names the field in that failure. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    view = finder.findRequiredView(source, R.id.img_head_0, "field 'img_head_0'");
    target.img_head_0 = finder.castView(view, R.id.img_head_0, "field 'img_head_0'");
    view = finder.findRequiredView(source, R.id.text_0, "field 'text_0'");
    target.text_0 = finder.castView(view, R.id.text_0, "field 'text_0'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view = finder.findRequiredView(source, R.id.img_head_1, "field 'img_head_1'");
    target.img_head_1 = finder.castView(view, R.id.img_head_1, "field 'img_head_1'");
    view = finder.findRequiredView(source, R.id.text_1, "field 'text_1'");
    target.text_1 = finder.castView(view, R.id.text_1, "field 'text_1'");
  }

  /**
   * Clears every field that bind set, so the holder no longer keeps references to its views.
   */
  @Override public void unbind(T target) {
    target.text_time = null;
    target.rl_left = null;
    target.img_head_0 = null;
    target.text_0 = null;
    target.rl_right = null;
    target.img_head_1 = null;
    target.text_1 = null;
  }
}
