/*
 * Binds the footer's single ll_all layout onto ShopCommentSection.ViewHolderFoot and nulls it
 * again on unbind.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ShopCommentSection$ViewHolderFoot$$ViewBinder<T extends ShopCommentSection.ViewHolderFoot> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a footer layout without ll_all fails here, and the view is cast to
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  @Override public void unbind(T target) {
    target.ll_all = null;
  }
}
