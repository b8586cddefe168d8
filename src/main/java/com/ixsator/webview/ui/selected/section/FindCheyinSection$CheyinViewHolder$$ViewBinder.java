/*
 * Assigns CheyinViewHolder's ll_father from the view with that id, throwing if the layout lacks
 * it. On unbind it clears the field so the holder no longer holds the view.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class FindCheyinSection$CheyinViewHolder$$ViewBinder<T extends FindCheyinSection.CheyinViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
  }

  @Override public void unbind(T target) {
    target.ll_father = null;
  }
}
