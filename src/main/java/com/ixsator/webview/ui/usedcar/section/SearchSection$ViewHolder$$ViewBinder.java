/*
 * Looks up the four goods views of a SearchSection row by id, casts them into the holder's fields,
 * and nulls them on unbind. Each lookup fails, naming the quoted field, if the row layout lacks
 * the id or holds a view of another type, so the layout and the holder must change together.
 */
package com.ixsator.webview.ui.usedcar.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SearchSection$ViewHolder$$ViewBinder<T extends SearchSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_body, "field 'img_body'");
    target.img_body = finder.castView(view, R.id.img_body, "field 'img_body'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    view = finder.findRequiredView(source, R.id.ll_to, "field 'll_to'");
    target.ll_to = finder.castView(view, R.id.ll_to, "field 'll_to'");
  }

  @Override public void unbind(T target) {
    target.img_body = null;
    target.text_name = null;
    target.text_price = null;
    target.ll_to = null;
  }
}
