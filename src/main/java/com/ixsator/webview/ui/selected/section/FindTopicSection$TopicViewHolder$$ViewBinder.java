/*
 * Wires a TopicViewHolder's ll_father field to its view, and clears it on unbind.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class FindTopicSection$TopicViewHolder$$ViewBinder<T extends FindTopicSection.TopicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Fails when the view is absent or of the wrong type, naming the field by the quoted text.
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
  }

  @Override
  public void unbind(T target) {
    target.ll_father = null;
  }
}
