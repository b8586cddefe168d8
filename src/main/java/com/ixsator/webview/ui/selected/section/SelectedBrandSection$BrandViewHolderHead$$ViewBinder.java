/*
 * Binds the brand header holder's two fields in order: brandHead_ll, then brandHead_text. Each is
 * looked up as a required view and cast to its field's type. Unbind sets both fields to null, so
 * the holder releases the layout and the text view together.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SelectedBrandSection$BrandViewHolderHead$$ViewBinder<T extends SelectedBrandSection.BrandViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandHead_ll, "field 'brandHead_ll'");
    target.brandHead_ll = finder.castView(view, R.id.brandHead_ll, "field 'brandHead_ll'");
    view = finder.findRequiredView(source, R.id.brandHead_text, "field 'brandHead_text'");
    target.brandHead_text = finder.castView(view, R.id.brandHead_text, "field 'brandHead_text'");
  }

  @Override public void unbind(T target) {
    target.brandHead_ll = null;
    target.brandHead_text = null;
  }
}
