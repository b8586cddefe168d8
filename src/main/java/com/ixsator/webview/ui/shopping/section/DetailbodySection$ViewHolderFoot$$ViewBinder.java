/*
 * Binds the instructions and detail text views of a DetailbodySection.ViewHolderFoot and clears
 * them on unbind; ButterKnife.bind in that holder's constructor finds this class by its name.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class DetailbodySection$ViewHolderFoot$$ViewBinder<T extends DetailbodySection.ViewHolderFoot> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so a footer layout lacking either one makes binding fail, naming the
    // missing field.
    view = finder.findRequiredView(source, R.id.text_instructions, "field 'text_instructions'");
    target.text_instructions = finder.castView(view, R.id.text_instructions, "field 'text_instructions'");
    view = finder.findRequiredView(source, R.id.text_detail, "field 'text_detail'");
    target.text_detail = finder.castView(view, R.id.text_detail, "field 'text_detail'");
  }

  @Override
  public void unbind(T target) {
    target.text_instructions = null;
    target.text_detail = null;
  }
}
