/*
 * Finds the required text_top_title view in the source and casts it into the title holder's
 * textTop field. On unbind it sets that field to null, dropping the reference to the view.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SelectedBannerSection$HomeViewHolderTitle$$ViewBinder<T extends SelectedBannerSection.HomeViewHolderTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'textTop'");
    target.textTop = finder.castView(view, R.id.text_top_title, "field 'textTop'");
  }

  @Override public void unbind(T target) {
    target.textTop = null;
  }
}
