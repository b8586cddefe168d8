/*
 * Looks up the nine views of one CarSonSection item row by id, casts each to its field's type and
 * stores it in the holder, and nulls the same fields on unbind. bind runs from the holder's
 * constructor through ButterKnife.bind, so every field is set before onBindItemViewHolder reads
 * it. One row holds both the news views (img, img_alph, textTitle, textDown, rl_to) and the goods
 * views (img_body, text_name, text_price, ll_to).
 */
package com.ixsator.webview.ui.usedcar.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class CarSonSection$HomeViewHolderWeek$$ViewBinder<T extends CarSonSection.HomeViewHolderWeek> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The finder raises an error naming the quoted field when the id is absent from the row
    // layout, so that layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.imageView2, "field 'img'");
    // castView reports a view whose class does not match the field's type, again naming the field.
    target.img = finder.castView(view, R.id.imageView2, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_alph, "field 'img_alph'");
    target.img_alph = finder.castView(view, R.id.img_alph, "field 'img_alph'");
    view = finder.findRequiredView(source, R.id.test_ttf, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.test_ttf, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textDown'");
    target.textDown = finder.castView(view, R.id.textView, "field 'textDown'");
    view = finder.findRequiredView(source, R.id.rl_to, "field 'rl_to'");
    target.rl_to = finder.castView(view, R.id.rl_to, "field 'rl_to'");
    view = finder.findRequiredView(source, R.id.img_body, "field 'img_body'");
    target.img_body = finder.castView(view, R.id.img_body, "field 'img_body'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    view = finder.findRequiredView(source, R.id.ll_to, "field 'll_to'");
    target.ll_to = finder.castView(view, R.id.ll_to, "field 'll_to'");
  }

  /**
   * After this every field is null, so the holder must be bound again before any field is read.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.img_alph = null;
    target.textTitle = null;
    target.textDown = null;
    target.rl_to = null;
    target.img_body = null;
    target.text_name = null;
    target.text_price = null;
    target.ll_to = null;
  }
}
