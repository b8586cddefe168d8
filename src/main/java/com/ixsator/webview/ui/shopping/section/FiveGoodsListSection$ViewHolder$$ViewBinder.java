/*
 * Binds the title text view and the nested RecyclerView of a FiveGoodsListSection.ViewHolder, and
 * nulls both on unbind.
 */
package com.ixsator.webview.ui.shopping.section;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class FiveGoodsListSection$ViewHolder$$ViewBinder<T extends FiveGoodsListSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field both use the spelling text_tilte, so renaming one without the other
    // breaks this lookup.
    view = finder.findRequiredView(source, R.id.text_tilte, "field 'text_tilte'");
    target.text_tilte = finder.castView(view, R.id.text_tilte, "field 'text_tilte'");
    // main_recyclerView is cast to RecyclerView, the type declared on the holder field.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'main_recyclerView'");
    target.main_recyclerView = finder.castView(view, R.id.main_recyclerView, "field 'main_recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.text_tilte = null;
    target.main_recyclerView = null;
  }
}
