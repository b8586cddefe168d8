/*
 * Connects SetHeadImgActivity to its layout: it finds two clickable rows, the avatar image and
 * three text views, stores them on the target, and sends clicks on those two rows and on the
 * phone-binding row to the target's single onViewClicked, which tells them apart by view id. Every
 * lookup is required, so a missing id fails during bind. The phone-binding row gets a listener but
 * no field, so unbind clears six fields and leaves the listeners on the views.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetHeadImgActivity$$ViewBinder<T extends SetHeadImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_set_head, "field 'll_set_head' and method 'onViewClicked'");
    target.ll_set_head = finder.castView(view, R.id.ll_set_head, "field 'll_set_head'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set_nickName, "field 'll_set_nickName' and method 'onViewClicked'");
    target.ll_set_nickName = finder.castView(view, R.id.ll_set_nickName, "field 'll_set_nickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_Head_Portrait_my, "field 'img_Head_Portrait_my'");
    target.img_Head_Portrait_my = finder.castView(view, R.id.img_Head_Portrait_my, "field 'img_Head_Portrait_my'");
    view = finder.findRequiredView(source, R.id.text_email, "field 'text_email'");
    target.text_email = finder.castView(view, R.id.text_email, "field 'text_email'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'text_phone'");
    target.text_phone = finder.castView(view, R.id.text_phone, "field 'text_phone'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    // This row is looked up only for its click, so the description names just the method and no
    // field is assigned.
    view = finder.findRequiredView(source, R.id.ll_bindingPhone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ll_set_head = null;
    target.ll_set_nickName = null;
    target.img_Head_Portrait_my = null;
    target.text_email = null;
    target.text_phone = null;
    target.text_name = null;
  }
}
