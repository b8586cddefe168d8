/*
 * Wires SetUpActivity to its layout. Four views are found by id, cast and stored in the activity's
 * fields, and eight views get a click listener that passes the clicked view to onViewClicked,
 * which tells them apart by id. text_clear is stored without a listener, and five rows get a
 * listener but no field. unbind clears only the four fields, and the listeners stay on the views.
 */
package com.ixsator.webview.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class SetUpActivity$$ViewBinder<T extends SetUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_clear, "field 'text_clear'");
    target.text_clear = finder.castView(view, R.id.text_clear, "field 'text_clear'");
    view = finder.findRequiredView(source, R.id.ll_clearImg, "field 'll_clearImg' and method 'onViewClicked'");
    target.ll_clearImg = finder.castView(view, R.id.ll_clearImg, "field 'll_clearImg'");
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // finished handling the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_protocol, "field 'll_protocol' and method 'onViewClicked'");
    target.ll_protocol = finder.castView(view, R.id.ll_protocol, "field 'll_protocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_exit, "field 'text_exit' and method 'onViewClicked'");
    target.text_exit = finder.castView(view, R.id.text_exit, "field 'text_exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If an id is missing from the layout, findRequiredView throws with this description in its
    // message, so every listed id must exist there.
    view = finder.findRequiredView(source, R.id.ll_video_Statement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_leave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_WX, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_callMe, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four stored fields are nulled; views that were only given listeners have no field to
   * clear.
   */
  @Override public void unbind(T target) {
    target.text_clear = null;
    target.ll_clearImg = null;
    target.ll_protocol = null;
    target.text_exit = null;
  }
}
