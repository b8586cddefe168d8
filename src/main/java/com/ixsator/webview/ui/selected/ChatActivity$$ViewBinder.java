/*
 * Binds ChatActivity's message list, refresh layout, empty-list text and text_chat view by id, and
 * fails with the quoted name when one is missing or of the wrong type. Tapping text_chat calls
 * onViewClicked through a DebouncingOnClickListener, which ignores further clicks until it
 * re-enables on the next main-loop pass, so a quick double tap opens one dialog. unbind nulls the
 * four fields; the click listener stays on the view.
 */
package com.ixsator.webview.ui.selected;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_noList, "field 'text_noList'");
    target.text_noList = finder.castView(view, R.id.text_noList, "field 'text_noList'");
    view = finder.findRequiredView(source, R.id.text_chat, "field 'text_chat' and method 'onViewClicked'");
    target.text_chat = finder.castView(view, R.id.text_chat, "field 'text_chat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.text_noList = null;
    target.text_chat = null;
  }
}
