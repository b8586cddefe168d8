/*
 * Finds ChangePhoneActivity's phone input, send view, code input and save view by id and assigns
 * each to the matching field. Clicks on the send and save views are routed to the target's
 * onViewClicked through debouncing listeners. unbind nulls the four fields, but the click
 * listeners stay attached to the views.
 */
package com.ixsator.webview.ui.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.text_sent, "field 'textSent' and method 'onViewClicked'");
    target.textSent = finder.castView(view, R.id.text_sent, "field 'textSent'");
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps on send results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_ma, "field 'edMa'");
    target.edMa = finder.castView(view, R.id.ed_ma, "field 'edMa'");
    // The save view shares the same handler, so onViewClicked tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.text_save, "field 'textSave' and method 'onViewClicked'");
    target.textSave = finder.castView(view, R.id.text_save, "field 'textSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.textSent = null;
    target.edMa = null;
    target.textSave = null;
  }
}
