/*
 * Finds the required ll_father view in the source and casts it into the brand holder's ll_father
 * field. Unbind nulls that field so the holder stops referring to the layout.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SelectedBrandSection$BrandViewHolder$$ViewBinder<T extends SelectedBrandSection.BrandViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
  }

  @Override public void unbind(T target) {
    target.ll_father = null;
  }
}
