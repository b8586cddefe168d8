/*
 * Binds the two input fields and the two clickable text views of NewPhoneBIngActivity to their
 * layout ids in bind, and sets all four back to null in unbind. Click listeners are not set here;
 * the activity sets them itself.
 */
package com.ixsator.webview.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class NewPhoneBIngActivity$$ViewBinder<T extends NewPhoneBIngActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids makes bind fail with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'ed_phone'");
    target.ed_phone = finder.castView(view, R.id.ed_phone, "field 'ed_phone'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'ed_code'");
    target.ed_code = finder.castView(view, R.id.ed_code, "field 'ed_code'");
    view = finder.findRequiredView(source, R.id.text_sent, "field 'text_sent'");
    target.text_sent = finder.castView(view, R.id.text_sent, "field 'text_sent'");
    view = finder.findRequiredView(source, R.id.text_check, "field 'text_check'");
    target.text_check = finder.castView(view, R.id.text_check, "field 'text_check'");
  }

  @Override public void unbind(T target) {
    target.ed_phone = null;
    target.ed_code = null;
    target.text_sent = null;
    target.text_check = null;
  }
}
