/*
 * Fills BrandViewHolderHead's brandHead_ll and brandHead_text from the header layout, and nulls
 * both on unbind.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class FindBrandSection$BrandViewHolderHead$$ViewBinder<T extends FindBrandSection.BrandViewHolderHead> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is absent and puts the quoted field name in the message, so the
    // header layout must hold both ids.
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
