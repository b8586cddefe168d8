/*
 * Binds and clears the four views of a section row holder by resource id, using the same
 * lookup-then-cast pattern as the header binder.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ClassifcationSection$ViewClassifictionHolder$$ViewBinder<T extends ClassifcationSection.ViewClassifictionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from their ids: img comes from imageView2, textTitle from test_ttf and
    // textDown from textView.
    view = finder.findRequiredView(source, R.id.imageView2, "field 'img'");
    target.img = finder.castView(view, R.id.imageView2, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_alph, "field 'img_alph'");
    target.img_alph = finder.castView(view, R.id.img_alph, "field 'img_alph'");
    view = finder.findRequiredView(source, R.id.test_ttf, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.test_ttf, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textDown'");
    target.textDown = finder.castView(view, R.id.textView, "field 'textDown'");
  }

  /**
   * Clears exactly the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.img_alph = null;
    target.textTitle = null;
    target.textDown = null;
  }
}
