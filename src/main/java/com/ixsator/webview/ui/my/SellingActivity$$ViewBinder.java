/*
 * Looks up the five views that SellingActivity's fields need in the given source and stores each
 * one on the target, then clears the same fields on unbind. Each lookup goes through
 * findRequiredView, so a layout that lacks any of these ids fails during bind with the quoted
 * field name in its message, and castView converts each found view to the field's declared type.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SellingActivity$$ViewBinder<T extends SellingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_applyid, "field 'textApplyid'");
    target.textApplyid = finder.castView(view, R.id.text_applyid, "field 'textApplyid'");
    view = finder.findRequiredView(source, R.id.text_cash_num, "field 'textCashNum'");
    target.textCashNum = finder.castView(view, R.id.text_cash_num, "field 'textCashNum'");
    view = finder.findRequiredView(source, R.id.text_total_amount, "field 'textTotalAmount'");
    target.textTotalAmount = finder.castView(view, R.id.text_total_amount, "field 'textTotalAmount'");
    view = finder.findRequiredView(source, R.id.text_quanbutixian, "field 'textQuanbutixian'");
    target.textQuanbutixian = finder.castView(view, R.id.text_quanbutixian, "field 'textQuanbutixian'");
    view = finder.findRequiredView(source, R.id.text_next, "field 'textNext'");
    target.textNext = finder.castView(view, R.id.text_next, "field 'textNext'");
  }

  /**
   * Sets exactly the five fields bound above back to null so the activity stops holding those
   * views; bind attaches no listeners, so there are none to clear here.
   */
  @Override public void unbind(T target) {
    target.textApplyid = null;
    target.textCashNum = null;
    target.textTotalAmount = null;
    target.textQuanbutixian = null;
    target.textNext = null;
  }
}
