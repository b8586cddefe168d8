/*
 * Looks up the required brandHead_text view by id, casts it to the field's type and stores it on a
 * GoodViewHolderHead; a missing view stops binding, and unbind sets the field back to null.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class GoodListSection$GoodViewHolderHead$$ViewBinder<T extends GoodListSection.GoodViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandHead_text, "field 'brandHead_text'");
    target.brandHead_text = finder.castView(view, R.id.brandHead_text, "field 'brandHead_text'");
  }

  @Override
  public void unbind(T target) {
    target.brandHead_text = null;
  }
}
