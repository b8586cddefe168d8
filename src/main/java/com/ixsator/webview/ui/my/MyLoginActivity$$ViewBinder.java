/*
 * Connects MyLoginActivity's views to its fields and click handler. bind looks up each view by id
 * and casts it into the matching field. For seven of the views it also attaches a debouncing
 * listener that forwards the click to onViewClicked, which tells them apart by view id. The video
 * view is bound without a listener, and unbind nulls all eight fields.
 */
package com.ixsator.webview.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class MyLoginActivity$$ViewBinder<T extends com.ixsator.webview.ui.my.MyLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view states
    // what required it.
    view = finder.findRequiredView(source, R.id.text_showDilog, "field 'textShowDilog' and method 'onViewClicked'");
    target.textShowDilog = finder.castView(view, R.id.text_showDilog, "field 'textShowDilog'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap on a login option gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the switch in
        // onViewClicked has to handle each of these ids.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onViewClicked'");
    target.llWeibo = finder.castView(view, R.id.ll_weibo, "field 'llWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = finder.castView(view, R.id.ll_weixin, "field 'llWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = finder.castView(view, R.id.ll_qq, "field 'llQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_showBtn, "field 'llShowBtn' and method 'onViewClicked'");
    target.llShowBtn = finder.castView(view, R.id.ll_showBtn, "field 'llShowBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_hide, "field 'textHide' and method 'onViewClicked'");
    target.textHide = finder.castView(view, R.id.text_hide, "field 'textHide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video view only needs a field, because the activity drives playback itself.
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
  }

  /**
   * Clearing the fields once the views go away stops the activity from keeping them referenced.
   */
  @Override
  public void unbind(T target) {
    target.textShowDilog = null;
    target.llWeibo = null;
    target.llWeixin = null;
    target.llQq = null;
    target.llPhone = null;
    target.llShowBtn = null;
    target.textHide = null;
    target.video = null;
  }
}
