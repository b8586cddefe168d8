/*
 * Finds the required text_top_title view, casts it into the weekly header holder's topText field,
 * and clears that field in unbind.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

@SuppressWarnings("unchecked")
public class SelctedWeekSection$HomeViewHolderWeekHead$$ViewBinder<T extends SelctedWeekSection.HomeViewHolderWeekHead> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'topText'");
    target.topText = finder.castView(view, R.id.text_top_title, "field 'topText'");
  }

  @Override public void unbind(T target) {
    target.topText = null;
  }
}
