/*
 * Binds the address header's two widgets, name and address, to views in the header layout and
 * nulls them on unbind; a missing id makes findRequiredView fail when the holder is built.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MyOrderDetialSection$ViewHolderHead$$ViewBinder<T extends MyOrderDetialSection.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name_tel, "field 'text_name_tel'");
    target.text_name_tel = finder.castView(view, R.id.text_name_tel, "field 'text_name_tel'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'text_address'");
    target.text_address = finder.castView(view, R.id.text_address, "field 'text_address'");
  }

  @Override public void unbind(T target) {
    target.text_name_tel = null;
    target.text_address = null;
  }
}
