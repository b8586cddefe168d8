/*
 * Fills the five TextView fields of a TixianLishiSection row holder from its view and empties them
 * again. In bind, findRequiredView looks up each id in source and fails with the quoted field name
 * when the view is missing, and castView assigns the view to the matching field. unbind sets the
 * same five fields to null so the holder keeps no views.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class TixianLishiSection$ViewHolder$$ViewBinder<T extends TixianLishiSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.shoujia, "field 'shoujia'");
    target.shoujia = finder.castView(view, R.id.shoujia, "field 'shoujia'");
    view = finder.findRequiredView(source, R.id.shouxufei, "field 'shouxufei'");
    target.shouxufei = finder.castView(view, R.id.shouxufei, "field 'shouxufei'");
    view = finder.findRequiredView(source, R.id.shouxujinge, "field 'shouxujinge'");
    target.shouxujinge = finder.castView(view, R.id.shouxujinge, "field 'shouxujinge'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.shoujia = null;
    target.shouxufei = null;
    target.shouxujinge = null;
    target.price = null;
  }
}
