/*
 * Binds the seven view fields of PayAuthenticationActivity to their layout ids. It also routes
 * clicks on get_auth_code, text_sure and ll_cheyin to the activity's single onViewClicked handler,
 * which switches on the view id. unbind nulls the seven fields.
 */
package com.ixsator.webview.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class PayAuthenticationActivity$$ViewBinder<T extends PayAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_putPhoneNumber, "field 'edPutPhoneNumber'");
    target.edPutPhoneNumber = finder.castView(view, R.id.ed_putPhoneNumber, "field 'edPutPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.ed_code, "field 'edCode'");
    // This view is both a field and a click source, so it is first cast for the field and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onViewClicked'");
    target.getAuthCode = finder.castView(view, R.id.get_auth_code, "field 'getAuthCode'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, which limits duplicate handling of fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_zhifubao, "field 'edZhifubao'");
    target.edZhifubao = finder.castView(view, R.id.ed_zhifubao, "field 'edZhifubao'");
    view = finder.findRequiredView(source, R.id.ed_pass_once, "field 'edPassOnce'");
    target.edPassOnce = finder.castView(view, R.id.ed_pass_once, "field 'edPassOnce'");
    view = finder.findRequiredView(source, R.id.ed_pass_twice, "field 'edPassTwice'");
    target.edPassTwice = finder.castView(view, R.id.ed_pass_twice, "field 'edPassTwice'");
    view = finder.findRequiredView(source, R.id.text_sure, "field 'textSure' and method 'onViewClicked'");
    target.textSure = finder.castView(view, R.id.text_sure, "field 'textSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_cheyin has no field; only its click listener is set here.
    view = finder.findRequiredView(source, R.id.ll_cheyin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.edPutPhoneNumber = null;
    target.edCode = null;
    target.getAuthCode = null;
    target.edZhifubao = null;
    target.edPassOnce = null;
    target.edPassTwice = null;
    target.textSure = null;
  }
}
