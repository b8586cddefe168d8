/*
 * Binds SmsLoginActivity's phone and code fields and its two clickable texts by id. Both clickable
 * texts pass their clicks to onViewClicked through ButterKnife's debouncing listener, and unbind
 * nulls all four fields. A missing id makes findRequiredView throw with the given description.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class SmsLoginActivity$$ViewBinder<T extends SmsLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_putPhoneNumber, "field 'edPutPhoneNumber'");
    target.edPutPhoneNumber = finder.castView(view, R.id.ed_putPhoneNumber, "field 'edPutPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ed_putCode, "field 'edPutCode'");
    target.edPutCode = finder.castView(view, R.id.ed_putCode, "field 'edPutCode'");
    view = finder.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onViewClicked'");
    target.getAuthCode = finder.castView(view, R.id.get_auth_code, "field 'getAuthCode'");
    // One onViewClicked serves both views and branches on the view id, so get_auth_code and
    // text_login must keep their cases there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edPutPhoneNumber = null;
    target.edPutCode = null;
    target.getAuthCode = null;
    target.textLogin = null;
  }
}
