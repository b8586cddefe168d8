/*
 * Binds SellerActivity's five LinearLayout fields and routes clicks on four of them to the
 * activity's onViewClicked, which picks a destination by the clicked view's id. ll_geth is only
 * assigned as a field and gets no click handler.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class SellerActivity$$ViewBinder<T extends SellerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The click handlers are ButterKnife DebouncingOnClickListener instances. After one click, they
   * drop further clicks until a reset posted to the main thread has run, so a quick double tap
   * starts only one activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_fabushangping, "field 'llFabushangping' and method 'onViewClicked'");
    target.llFabushangping = finder.castView(view, R.id.ll_fabushangping, "field 'llFabushangping'");
    // The view passed to doClick is the clicked row itself, so its id, for example
    // R.id.ll_fabushangping, selects the matching branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wofabude, "field 'llWofabude' and method 'onViewClicked'");
    target.llWofabude = finder.castView(view, R.id.ll_wofabude, "field 'llWofabude'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_maijiadingdan, "field 'llMaijiadingdan' and method 'onViewClicked'");
    target.llMaijiadingdan = finder.castView(view, R.id.ll_maijiadingdan, "field 'llMaijiadingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name ll_maijiatixian matches the activity field as written, so renaming it there
    // requires the same change in this binder.
    view = finder.findRequiredView(source, R.id.ll_maijiatixian, "field 'll_maijiatixian' and method 'onViewClicked'");
    target.ll_maijiatixian = finder.castView(view, R.id.ll_maijiatixian, "field 'll_maijiatixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set here, which matches the activity's @OnClick list, where ll_geth does not
    // appear.
    view = finder.findRequiredView(source, R.id.ll_geth, "field 'll_geth'");
    target.ll_geth = finder.castView(view, R.id.ll_geth, "field 'll_geth'");
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on the views and still refer to
   * target.
   */
  @Override public void unbind(T target) {
    target.llFabushangping = null;
    target.llWofabude = null;
    target.llMaijiadingdan = null;
    target.ll_maijiatixian = null;
    target.ll_geth = null;
  }
}
