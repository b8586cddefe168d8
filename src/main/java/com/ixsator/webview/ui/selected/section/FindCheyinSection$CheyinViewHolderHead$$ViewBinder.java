/*
 * Binds CheyinViewHolderHead's title, count and image fields to the find_cheyin_head ids, and sets
 * all three to null on unbind.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class FindCheyinSection$CheyinViewHolderHead$$ViewBinder<T extends FindCheyinSection.CheyinViewHolderHead> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names brandHead_text although the id is text_find_cheyin_head_title. Field names
    // and id names differ here, so search by the id when a lookup fails.
    view = finder.findRequiredView(source, R.id.text_find_cheyin_head_title, "field 'brandHead_text'");
    target.brandHead_text = finder.castView(view, R.id.text_find_cheyin_head_title, "field 'brandHead_text'");
    view = finder.findRequiredView(source, R.id.text_find_cheyin_head_count, "field 'brandHead_count'");
    target.brandHead_count = finder.castView(view, R.id.text_find_cheyin_head_count, "field 'brandHead_count'");
    view = finder.findRequiredView(source, R.id.find_cheyin_head_img, "field 'img'");
    target.img = finder.castView(view, R.id.find_cheyin_head_img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.brandHead_text = null;
    target.brandHead_count = null;
    target.img = null;
  }
}
