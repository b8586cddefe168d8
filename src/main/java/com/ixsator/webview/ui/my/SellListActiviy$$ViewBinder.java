/*
 * Binds SellListActiviy's four view fields to their layout views by resource id and clears them
 * again on unbind. ButterKnife.bind(this) in the activity reaches this class, so the ids and field
 * names used here have to match the @Bind annotations on those fields.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SellListActiviy$$ViewBinder<T extends SellListActiviy> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so if any of these ids is missing from the inflated layout,
   * bind fails with the quoted field description rather than leaving a null field. castView then
   * gives the view the field's declared type, TextView or LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_total_amount, "field 'textTotalAmount'");
    target.textTotalAmount = finder.castView(view, R.id.text_total_amount, "field 'textTotalAmount'");
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
    view = finder.findRequiredView(source, R.id.text_shegnqing, "field 'textShegnqing'");
    target.textShegnqing = finder.castView(view, R.id.text_shegnqing, "field 'textShegnqing'");
    view = finder.findRequiredView(source, R.id.text_lishi, "field 'text_lishi'");
    target.text_lishi = finder.castView(view, R.id.text_lishi, "field 'text_lishi'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views; the fields must not be used
   * again until bind runs.
   */
  @Override public void unbind(T target) {
    target.textTotalAmount = null;
    target.ll_father = null;
    target.textShegnqing = null;
    target.text_lishi = null;
  }
}
