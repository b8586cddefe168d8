/*
 * Fills the six view fields of an order-list row holder from its layout. bind looks up each id in
 * the source, fails with the field's description if the view is absent, casts it to the field's
 * declared type and stores it; unbind sets the same six fields back to null.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MyOrderListSection$ViewHolder$$ViewBinder<T extends MyOrderListSection.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of the six ids stops
   * binding at that id rather than leaving a null field. castView converts the view to the target
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findRequiredView(source, R.id.text_youfei, "field 'text_youfei'");
    target.text_youfei = finder.castView(view, R.id.text_youfei, "field 'text_youfei'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    view = finder.findRequiredView(source, R.id.text_left, "field 'text_left'");
    target.text_left = finder.castView(view, R.id.text_left, "field 'text_left'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'text_right'");
    target.text_right = finder.castView(view, R.id.text_right, "field 'text_right'");
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
  }

  /**
   * Clears exactly the fields bind set, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.text_num = null;
    target.text_youfei = null;
    target.text_price = null;
    target.text_left = null;
    target.text_right = null;
    target.ll_father = null;
  }
}
