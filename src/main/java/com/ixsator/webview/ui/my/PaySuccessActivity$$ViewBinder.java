/*
 * Binds the five views that PaySuccessActivity declares with @Bind. bind looks each view up by id
 * in source, casts it to the field's type and stores it on the target. unbind clears the same five
 * fields. Every lookup is required, so a missing id fails at bind time, and the quoted field name
 * appears in the error.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the exception thrown when the id is absent or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.text_fanhui, "field 'text_fanhui'");
    target.text_fanhui = finder.castView(view, R.id.text_fanhui, "field 'text_fanhui'");
    view = finder.findRequiredView(source, R.id.text_lookorder, "field 'text_lookorder'");
    target.text_lookorder = finder.castView(view, R.id.text_lookorder, "field 'text_lookorder'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'll_vip'");
    target.ll_vip = finder.castView(view, R.id.ll_vip, "field 'll_vip'");
    view = finder.findRequiredView(source, R.id.btn_vip, "field 'btn_vip'");
    target.btn_vip = finder.castView(view, R.id.btn_vip, "field 'btn_vip'");
  }

  /**
   * Nulls exactly the fields that bind set. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.text_fanhui = null;
    target.text_lookorder = null;
    target.ll_order = null;
    target.ll_vip = null;
    target.btn_vip = null;
  }
}
