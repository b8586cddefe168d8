/*
 * Binds the views of a MyFragment to its fields and its click handler. bind looks up each required
 * view by resource id through the ButterKnife Finder. It casts eleven of these views into the
 * fragment's fields and gives fifteen views a DebouncingOnClickListener, and every one of those
 * listeners forwards to the same onViewClicked method. unbind clears the same eleven fields so the
 * fragment stops holding view references; it does not remove the listeners, which stay attached to
 * the views.
 */
package com.ixsator.webview.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound on T lets the binder assign MyFragment's package-private fields and call its public
 * onViewClicked directly, without reflection.
 */
public class MyFragment$$ViewBinder<T extends com.ixsator.webview.ui.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is passed unchanged to every Finder call. When an id is absent, findRequiredView fails
   * with an error that names the description string, so a layout missing any of these ids stops
   * binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then castView it to the field's declared
    // type, with the same description used in any type-mismatch error.
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    // The description names both a field and a method because this view is stored and also listens
    // for clicks.
    view = finder.findRequiredView(source, R.id.ll_video_collection, "field 'llVideoCollection' and method 'onViewClicked'");
    target.llVideoCollection = finder.castView(view, R.id.ll_video_collection, "field 'llVideoCollection'");
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread re-enables clicks, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked chooses its action from p0's id, so every
        // listener can share one handler.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_islogin, "field 'll_islogin'");
    target.ll_islogin = finder.castView(view, R.id.ll_islogin, "field 'll_islogin'");
    view = finder.findRequiredView(source, R.id.text_unLongin, "field 'text_unLongin'");
    target.text_unLongin = finder.castView(view, R.id.text_unLongin, "field 'text_unLongin'");
    view = finder.findRequiredView(source, R.id.text_name_my, "field 'text_name_my'");
    target.text_name_my = finder.castView(view, R.id.text_name_my, "field 'text_name_my'");
    view = finder.findRequiredView(source, R.id.text_from_my, "field 'text_from_my'");
    target.text_from_my = finder.castView(view, R.id.text_from_my, "field 'text_from_my'");
    view = finder.findRequiredView(source, R.id.text_score_my, "field 'text_score_my'");
    target.text_score_my = finder.castView(view, R.id.text_score_my, "field 'text_score_my'");
    view = finder.findRequiredView(source, R.id.img_Head_Portrait_my, "field 'img_Head_Portrait_my'");
    target.img_Head_Portrait_my = finder.castView(view, R.id.img_Head_Portrait_my, "field 'img_Head_Portrait_my'");
    // ll_setUp is bound the same way as llVideoCollection: stored in a field and wired to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_setUp, "field 'll_setUp' and method 'onViewClicked'");
    target.ll_setUp = finder.castView(view, R.id.ll_setUp, "field 'll_setUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_msgCount, "field 'text_msgCount'");
    target.text_msgCount = finder.castView(view, R.id.text_msgCount, "field 'text_msgCount'");
    view = finder.findRequiredView(source, R.id.text_vip_time, "field 'text_vip_time'");
    target.text_vip_time = finder.castView(view, R.id.text_vip_time, "field 'text_vip_time'");
    // From here on, the views only get click listeners. They are not cast or stored, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_video_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search_my, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_toSet_UserInfo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_suggestion, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_seller, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_car, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goodsCollection, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shangpingpinglun, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_score_my, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the eleven fields assigned in bind, so views released by the fragment are not
   * kept reachable through it.
   */
  @Override public void unbind(T target) {
    target.textView2 = null;
    target.llVideoCollection = null;
    target.ll_islogin = null;
    target.text_unLongin = null;
    target.text_name_my = null;
    target.text_from_my = null;
    target.text_score_my = null;
    target.img_Head_Portrait_my = null;
    target.ll_setUp = null;
    target.text_msgCount = null;
    target.text_vip_time = null;
  }
}
