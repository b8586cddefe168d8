/*
 * Finds the single header text view by id, stores it in the header holder's text_top field, and
 * nulls it on unbind; the lookup fails, naming the field, if the header layout lacks that id.
 */
package com.ixsator.webview.ui.usedcar.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class CarSonSection$HomeViewHolderWeekHead$$ViewBinder<T extends CarSonSection.HomeViewHolderWeekHead> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top, "field 'text_top'");
    target.text_top = finder.castView(view, R.id.text_top, "field 'text_top'");
  }

  @Override public void unbind(T target) {
    target.text_top = null;
  }
}
