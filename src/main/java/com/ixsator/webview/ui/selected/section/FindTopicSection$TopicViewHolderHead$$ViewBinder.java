/*
 * Looks up brandHead_ll and brandHead_text in the source view by id, casts each to its field's
 * type and stores it on a TopicViewHolderHead; unbind nulls both.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class FindTopicSection$TopicViewHolderHead$$ViewBinder<T extends FindTopicSection.TopicViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.brandHead_ll, "field 'brandHead_ll'");
    target.brandHead_ll = finder.castView(view, R.id.brandHead_ll, "field 'brandHead_ll'");
    view = finder.findRequiredView(source, R.id.brandHead_text, "field 'brandHead_text'");
    target.brandHead_text = finder.castView(view, R.id.brandHead_text, "field 'brandHead_text'");
  }

  @Override
  public void unbind(T target) {
    target.brandHead_ll = null;
    target.brandHead_text = null;
  }
}
