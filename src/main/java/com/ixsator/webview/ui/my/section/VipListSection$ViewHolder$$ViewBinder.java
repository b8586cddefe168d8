/*
 * Wires a VipListSection row holder. bind finds the title, introduce and price TextViews and the
 * rl_vip_choice RelativeLayout by id in source, casts each into its field and fails with the
 * quoted field name when one is absent or of another type. unbind sets all four fields back to
 * null.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class VipListSection$ViewHolder$$ViewBinder<T extends VipListSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_introduce, "field 'text_introduce'");
    target.text_introduce = finder.castView(view, R.id.text_introduce, "field 'text_introduce'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    view = finder.findRequiredView(source, R.id.rl_vip_choice, "field 'rl_vip_choice'");
    target.rl_vip_choice = finder.castView(view, R.id.rl_vip_choice, "field 'rl_vip_choice'");
  }

  @Override public void unbind(T target) {
    target.text_title = null;
    target.text_introduce = null;
    target.text_price = null;
    target.rl_vip_choice = null;
  }
}
