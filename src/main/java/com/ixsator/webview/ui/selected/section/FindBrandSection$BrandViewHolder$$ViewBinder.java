/*
 * Binds BrandViewHolder's ll_father to the item layout's ll_father view, failing if that view is
 * missing, and nulls the field on unbind so the holder keeps no view.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class FindBrandSection$BrandViewHolder$$ViewBinder<T extends FindBrandSection.BrandViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
  }

  @Override public void unbind(T target) {
    target.ll_father = null;
  }
}
