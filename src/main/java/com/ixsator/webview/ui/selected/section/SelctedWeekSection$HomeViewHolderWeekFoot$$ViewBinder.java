/*
 * Finds the required view with id ll_week_foot, casts it into the footer holder's ll_foot field,
 * and nulls that field again in unbind.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

@SuppressWarnings("unchecked")
public class SelctedWeekSection$HomeViewHolderWeekFoot$$ViewBinder<T extends SelctedWeekSection.HomeViewHolderWeekFoot> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ll_week_foot, "field 'll_foot'");
    target.ll_foot = finder.castView(view, R.id.ll_week_foot, "field 'll_foot'");
  }

  @Override public void unbind(T target) {
    target.ll_foot = null;
  }
}
