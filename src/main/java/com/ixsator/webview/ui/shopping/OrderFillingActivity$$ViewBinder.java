/*
 * Wires OrderFillingActivity's layout views into its fields and sends clicks on the address row
 * and the submit view to its onViewClicked method. bind finds each view by id in the source, casts
 * it to the field's type and assigns it. unbind clears the same fields so the activity stops
 * holding the views.
 */
package com.ixsator.webview.ui.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class OrderFillingActivity$$ViewBinder<T extends OrderFillingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error that quotes the given description when the id
   * is absent, so the layout must contain every one of these ids before the activity can bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name_tel, "field 'text_name_tel'");
    target.text_name_tel = finder.castView(view, R.id.text_name_tel, "field 'text_name_tel'");
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'text_address'");
    target.text_address = finder.castView(view, R.id.text_address, "field 'text_address'");
    view = finder.findRequiredView(source, R.id.text_score, "field 'text_score'");
    target.text_score = finder.castView(view, R.id.text_score, "field 'text_score'");
    view = finder.findRequiredView(source, R.id.text_total_price, "field 'text_total_price'");
    target.text_total_price = finder.castView(view, R.id.text_total_price, "field 'text_total_price'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once. Both click targets go to the same method, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_isOpen, "field 'img_isOpen'");
    target.img_isOpen = finder.castView(view, R.id.img_isOpen, "field 'img_isOpen'");
    view = finder.findRequiredView(source, R.id.no_address, "field 'no_address'");
    target.no_address = finder.castView(view, R.id.no_address, "field 'no_address'");
    // The submit view gets a click listener but no field, so the activity never holds a reference
    // to it.
    view = finder.findRequiredView(source, R.id.text_tijiao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.text_name_tel = null;
    target.ll_father = null;
    target.text_address = null;
    target.text_score = null;
    target.text_total_price = null;
    target.ll_address = null;
    target.img_isOpen = null;
    target.no_address = null;
  }
}
