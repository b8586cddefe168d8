/*
 * Looks up the name field and the confirm text by id in the given source, casts them and stores
 * them in the activity's fields. findRequiredView throws if an id is missing. unbind nulls both
 * fields.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SetNickNameActivity$$ViewBinder<T extends SetNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_name, "field 'ed_name'");
    target.ed_name = finder.castView(view, R.id.ed_name, "field 'ed_name'");
    view = finder.findRequiredView(source, R.id.text_check, "field 'text_check'");
    target.text_check = finder.castView(view, R.id.text_check, "field 'text_check'");
  }

  @Override public void unbind(T target) {
    target.ed_name = null;
    target.text_check = null;
  }
}
