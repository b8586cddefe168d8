/*
 * Binds the img and text_introduce views of a DetailbodySection.ViewHolder row, and nulls both on
 * unbind.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class DetailbodySection$ViewHolder$$ViewBinder<T extends DetailbodySection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message built from the quoted field name when the id is
    // absent; castView then assigns the view as the field's own type.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.text_introduce, "field 'text_introduce'");
    target.text_introduce = finder.castView(view, R.id.text_introduce, "field 'text_introduce'");
  }

  @Override
  public void unbind(T target) {
    target.img = null;
    target.text_introduce = null;
  }
}
