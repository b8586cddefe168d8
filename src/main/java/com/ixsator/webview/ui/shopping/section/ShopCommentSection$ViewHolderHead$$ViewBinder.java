/*
 * Binds the header's text_showDilog view onto ShopCommentSection.ViewHolderHead and nulls it again
 * on unbind.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ShopCommentSection$ViewHolderHead$$ViewBinder<T extends ShopCommentSection.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a header layout without text_showDilog fails here, and the view is cast to
    // TextView.
    view = finder.findRequiredView(source, R.id.text_showDilog, "field 'text_showDilog'");
    target.text_showDilog = finder.castView(view, R.id.text_showDilog, "field 'text_showDilog'");
  }

  @Override public void unbind(T target) {
    target.text_showDilog = null;
  }
}
