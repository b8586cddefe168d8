/*
 * Binds the replies screen's recycler, swipe-refresh layout, list container and empty-list text
 * into the activity's fields, and unbind clears all four. Each lookup uses findRequiredView, so a
 * missing id fails at bind time with the field's name in the message.
 */
package com.ixsator.webview.ui.selected;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MessageReplayMeAcvivity$$ViewBinder<T extends MessageReplayMeAcvivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    // ll_haveList and text_noList are the two states the activity switches between: the list
    // container and the no-replies message.
    view = finder.findRequiredView(source, R.id.ll_haveList, "field 'll_haveList'");
    target.ll_haveList = finder.castView(view, R.id.ll_haveList, "field 'll_haveList'");
    view = finder.findRequiredView(source, R.id.text_noList, "field 'text_noList'");
    target.text_noList = finder.castView(view, R.id.text_noList, "field 'text_noList'");
  }

  @Override
  public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.ll_haveList = null;
    target.text_noList = null;
  }
}
