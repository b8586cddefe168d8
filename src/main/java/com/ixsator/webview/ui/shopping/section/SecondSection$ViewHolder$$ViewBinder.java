/*
 * Looks up the three text views that a SecondSection.ViewHolder needs, stores them on the holder,
 * and clears them again on unbind.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SecondSection$ViewHolder$$ViewBinder<T extends SecondSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout without one of these ids fails here. castView then
   * converts the found View to the field's declared TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_introduce, "field 'text_introduce'");
    target.text_introduce = finder.castView(view, R.id.text_introduce, "field 'text_introduce'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
  }

  /**
   * Nulls every field set in bind so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.text_name = null;
    target.text_introduce = null;
    target.text_price = null;
  }
}
