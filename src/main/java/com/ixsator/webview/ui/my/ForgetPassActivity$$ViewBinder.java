/*
 * Binds the six views of the forgot-password screen into the target activity by id. It attaches
 * click handling to the code-request label and the confirm label, and both call the activity's
 * onViewClicked with the clicked view. Every lookup is required, so a missing id fails binding,
 * and unbind clears the six fields.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class ForgetPassActivity$$ViewBinder<T extends ForgetPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'ed_phone'");
    target.ed_phone = finder.castView(view, R.id.ed_phone, "field 'ed_phone'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'ed_code'");
    target.ed_code = finder.castView(view, R.id.ed_code, "field 'ed_code'");
    view = finder.findRequiredView(source, R.id.text_setCode, "field 'text_setCode' and method 'onViewClicked'");
    target.text_setCode = finder.castView(view, R.id.text_setCode, "field 'text_setCode'");
    // The debouncing listener drops further clicks that arrive right after one is handled, so a
    // fast double tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_firstPass, "field 'ed_firstPass'");
    target.ed_firstPass = finder.castView(view, R.id.ed_firstPass, "field 'ed_firstPass'");
    view = finder.findRequiredView(source, R.id.ed_secodPass, "field 'ed_secodPass'");
    target.ed_secodPass = finder.castView(view, R.id.ed_secodPass, "field 'ed_secodPass'");
    // The same handler serves both labels, and onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.text_sure, "field 'text_sure' and method 'onViewClicked'");
    target.text_sure = finder.castView(view, R.id.text_sure, "field 'text_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ed_phone = null;
    target.ed_code = null;
    target.text_setCode = null;
    target.ed_firstPass = null;
    target.ed_secodPass = null;
    target.text_sure = null;
  }
}
