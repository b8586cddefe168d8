/*
 * Connects the address form's view fields to the views in its layout and routes two clicks back to
 * the activity. bind looks up each required view by id in the source, casts it to the field's type
 * and stores it on the target. unbind clears the same fields.
 */
package com.ixsator.webview.ui.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class ManageAddressActivity$$ViewBinder<T extends ManageAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found, so a missing
    // layout view is reported by field name rather than as a later null.
    view = finder.findRequiredView(source, R.id.region, "field 'region'");
    target.region = finder.castView(view, R.id.region, "field 'region'");
    view = finder.findRequiredView(source, R.id.choice_adress, "field 'choiceAdress' and method 'onViewClicked'");
    target.choiceAdress = finder.castView(view, R.id.choice_adress, "field 'choiceAdress'");
    // The debouncing listener drops rapid repeat clicks. Both the region row and the default icon
    // send their click to onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.ed_tel, "field 'edTel'");
    target.edTel = finder.castView(view, R.id.ed_tel, "field 'edTel'");
    view = finder.findRequiredView(source, R.id.ed_address, "field 'edAddress'");
    target.edAddress = finder.castView(view, R.id.ed_address, "field 'edAddress'");
    view = finder.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'onViewClicked'");
    target.imgDefault = finder.castView(view, R.id.img_default, "field 'imgDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay set on the views themselves.
    target.region = null;
    target.choiceAdress = null;
    target.edName = null;
    target.edTel = null;
    target.edAddress = null;
    target.imgDefault = null;
  }
}
