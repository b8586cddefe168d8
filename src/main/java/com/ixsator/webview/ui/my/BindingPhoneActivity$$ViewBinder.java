/*
 * Finds the phone-binding screen's code field, send and check buttons and phone-number label,
 * casts them into the activity's fields, and routes clicks on the first three views to the
 * activity's single onViewClicked handler.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_ma, "field 'edMa' and method 'onViewClicked'");
    target.edMa = finder.castView(view, R.id.ed_ma, "field 'edMa'");
    // A debouncing listener, so a rapid second tap is dropped rather than firing onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_sent, "field 'textSent' and method 'onViewClicked'");
    target.textSent = finder.castView(view, R.id.text_sent, "field 'textSent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_check, "field 'textCheck' and method 'onViewClicked'");
    target.textCheck = finder.castView(view, R.id.text_check, "field 'textCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The number label is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.text_phoneNum, "field 'text_phoneNum'");
    target.text_phoneNum = finder.castView(view, R.id.text_phoneNum, "field 'text_phoneNum'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.edMa = null;
    target.textSent = null;
    target.textCheck = null;
    target.text_phoneNum = null;
  }
}
