/*
 * Connects a SearchCarActivity to its layout. bind looks up the search field and the result list
 * by id and casts them into the activity's fields. It also sends clicks on the search, clear and
 * finish views to the one onViewClicked handler. unbind clears only the two view fields, so the
 * click listeners stay on the views.
 */
package com.ixsator.webview.ui.usedcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class SearchCarActivity$$ViewBinder<T extends SearchCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the description string, when the id is not in the layout, so
    // binding fails if any of these five ids is missing.
    view = finder.findRequiredView(source, R.id.serch_ed, "field 'serchEd'");
    target.serchEd = finder.castView(view, R.id.serch_ed, "field 'serchEd'");
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'mainRecyclerView'");
    target.mainRecyclerView = finder.castView(view, R.id.main_recyclerView, "field 'mainRecyclerView'");
    view = finder.findRequiredView(source, R.id.view_search, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap on search starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_clear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.serchEd = null;
    target.mainRecyclerView = null;
  }
}
