/*
 * Binds the single title text view of a DetailbodySection.ViewHolderHead and clears it on unbind.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class DetailbodySection$ViewHolderHead$$ViewBinder<T extends DetailbodySection.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A header layout without text_title makes binding fail, with the field named in the message.
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
  }

  @Override
  public void unbind(T target) {
    target.text_title = null;
  }
}
