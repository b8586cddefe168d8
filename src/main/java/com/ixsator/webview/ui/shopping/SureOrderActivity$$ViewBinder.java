/*
 * Connects SureOrderActivity's six annotated view fields to views found in a layout source, and
 * later clears them. bind looks up each id as a required view and casts it to the field's declared
 * type. unbind sets the same six fields to null, so it belongs after bind. The field lists in the
 * two methods must stay matched.
 */
package com.ixsator.webview.ui.shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SureOrderActivity$$ViewBinder<T extends SureOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the id, then castView converts it to the
   * field's type. The quoted text names the field in any error message.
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
    view = finder.findRequiredView(source, R.id.text_tijiao, "field 'text_tijiao'");
    target.text_tijiao = finder.castView(view, R.id.text_tijiao, "field 'text_tijiao'");
  }

  /**
   * Nulling the references stops the target from holding views after its layout is no longer used.
   */
  @Override public void unbind(T target) {
    target.text_name_tel = null;
    target.ll_father = null;
    target.text_address = null;
    target.text_score = null;
    target.text_total_price = null;
    target.text_tijiao = null;
  }
}
