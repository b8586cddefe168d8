/*
 * Connects the header holder of CheYinListSection to its layout. The title field reads view id
 * text, the image field reads img_cheyin_activity_head, and view_back is kept as a plain View.
 * unbind nulls the same three fields.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class CheYinListSection$CheYinViewHolderHead$$ViewBinder<T extends CheYinListSection.CheYinViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'title'");
    target.title = finder.castView(view, R.id.text, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_cheyin_activity_head, "field 'img_cheyin_activity_head'");
    target.img_cheyin_activity_head = finder.castView(view, R.id.img_cheyin_activity_head, "field 'img_cheyin_activity_head'");
    // No castView step is needed because view_back is declared as View.
    target.view_back = finder.findRequiredView(source, R.id.view_back, "field 'view_back'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.img_cheyin_activity_head = null;
    target.view_back = null;
  }
}
