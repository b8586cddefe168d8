/*
 * Binds the comment fragment's views and click handlers for ButterKnife. bind looks up each
 * required view in the source by resource id, casts it into the matching fragment field and
 * attaches debouncing click listeners that forward to the fragment's two onViewClicked overloads.
 * unbind clears the eleven view fields again, so bind must run before the fragment touches any of
 * them.
 */
package com.ixsator.webview.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circler_recyclerview, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.circler_recyclerview, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    // One view feeds both a field and a click handler, so its description names both; it is looked
    // up once and reused for the listener.
    view = finder.findRequiredView(source, R.id.commenttext_miss, "field 'hind_text' and method 'onViewClicked'");
    target.hind_text = finder.castView(view, R.id.commenttext_miss, "field 'hind_text'");
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hide_listener, "field 'img_hide_listener'");
    target.img_hide_listener = finder.castView(view, R.id.img_hide_listener, "field 'img_hide_listener'");
    view = finder.findRequiredView(source, R.id.text_onList, "field 'text_onList'");
    target.text_onList = finder.castView(view, R.id.text_onList, "field 'text_onList'");
    view = finder.findRequiredView(source, R.id.ll_show_list_1, "field 'll_show_list_1'");
    target.ll_show_list_1 = finder.castView(view, R.id.ll_show_list_1, "field 'll_show_list_1'");
    view = finder.findRequiredView(source, R.id.ll_show_list_2, "field 'll_show_list_2'");
    target.ll_show_list_2 = finder.castView(view, R.id.ll_show_list_2, "field 'll_show_list_2'");
    view = finder.findRequiredView(source, R.id.img_finish_list2, "field 'img_finish_list2'");
    target.img_finish_list2 = finder.castView(view, R.id.img_finish_list2, "field 'img_finish_list2'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout_list2, "field 'mRefreshLayout2'");
    target.mRefreshLayout2 = finder.castView(view, R.id.swipe_refresh_layout_list2, "field 'mRefreshLayout2'");
    view = finder.findRequiredView(source, R.id.circler_recyclerview_list2, "field 'contentRecycler2'");
    target.contentRecycler2 = finder.castView(view, R.id.circler_recyclerview_list2, "field 'contentRecycler2'");
    view = finder.findRequiredView(source, R.id.img_first_top, "field 'img_first_top'");
    target.img_first_top = finder.castView(view, R.id.img_first_top, "field 'img_first_top'");
    // No field holds this view; it is found only to take the listener, and its click goes to the
    // View overload, which switches on the view id.
    view = finder.findRequiredView(source, R.id.rl_hide_listener, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container's click goes to the no-argument overload instead, which returns from the
    // reply panel to the main list.
    view = finder.findRequiredView(source, R.id.rl_finish_list2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind filled, in the same order, so the fragment keeps no views once
    // its view is gone; the two listener-only views have no field to clear.
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.hind_text = null;
    target.img_hide_listener = null;
    target.text_onList = null;
    target.ll_show_list_1 = null;
    target.ll_show_list_2 = null;
    target.img_finish_list2 = null;
    target.mRefreshLayout2 = null;
    target.contentRecycler2 = null;
    target.img_first_top = null;
  }
}
