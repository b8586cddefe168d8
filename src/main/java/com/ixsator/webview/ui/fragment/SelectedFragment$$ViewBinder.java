/*
 * Looks up five views of a SelectedFragment's layout by id in the given source and stores each,
 * cast to its field's type, in the matching field of the target; unbind sets the same five fields
 * back to null.
 */
package com.ixsator.webview.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SelectedFragment$$ViewBinder<T extends SelectedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView throws when an id is absent from the source, and the quoted
   * field description is put in that error's message; castView gives the view the target field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.img_search_my, "field 'img_search_my'");
    target.img_search_my = finder.castView(view, R.id.img_search_my, "field 'img_search_my'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.text_msgCount, "field 'text_msgCount'");
    target.text_msgCount = finder.castView(view, R.id.text_msgCount, "field 'text_msgCount'");
  }

  /**
   * Clears only the references set by bind, so the fragment stops holding views after its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.mRefreshLayout = null;
    target.img_search_my = null;
    target.img_search = null;
    target.text_msgCount = null;
  }
}
