/*
 * Binds the three views of a CheYinListSection item row: img comes from imageView2, textTitle from
 * test_ttf and textDown from textView. A layout change must keep these ids, because the field
 * names do not match them. unbind resets all three fields to null.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class CheYinListSection$HomeViewHolderCheYin$$ViewBinder<T extends CheYinListSection.HomeViewHolderCheYin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail at bind time, with the quoted field name in its
    // message.
    view = finder.findRequiredView(source, R.id.imageView2, "field 'img'");
    target.img = finder.castView(view, R.id.imageView2, "field 'img'");
    view = finder.findRequiredView(source, R.id.test_ttf, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.test_ttf, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textDown'");
    target.textDown = finder.castView(view, R.id.textView, "field 'textDown'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.textTitle = null;
    target.textDown = null;
  }
}
