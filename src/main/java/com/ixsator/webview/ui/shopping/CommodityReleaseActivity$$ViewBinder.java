/*
 * Binds the product release screen's image recycler, parameter-row container, add-row view,
 * confirm view, title and content fields, rules link and toolbar back view to the target's fields
 * by id, casting each to the field's declared type. Only the confirm view gets a listener here: a
 * debouncing one that calls onViewClicked. Clicks on the add-row, rules and back views are wired
 * by the activity itself. unbind nulls all eight fields.
 */
package com.ixsator.webview.ui.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class CommodityReleaseActivity$$ViewBinder<T extends CommodityReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id main_recyclerView differs from the field name contentRecycler. The description
    // string names the field, so a missing-view error points to contentRecycler.
    view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
    target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
    view = finder.findRequiredView(source, R.id.ll_addSon, "field 'll_addSon'");
    target.ll_addSon = finder.castView(view, R.id.ll_addSon, "field 'll_addSon'");
    view = finder.findRequiredView(source, R.id.text_sure, "field 'textSure' and method 'onViewClicked'");
    target.textSure = finder.castView(view, R.id.text_sure, "field 'textSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ed_title and ed_content are declared as TextView in the activity, so castView casts them to
    // TextView rather than EditText.
    view = finder.findRequiredView(source, R.id.ed_title, "field 'ed_title'");
    target.ed_title = finder.castView(view, R.id.ed_title, "field 'ed_title'");
    view = finder.findRequiredView(source, R.id.ed_content, "field 'ed_content'");
    target.ed_content = finder.castView(view, R.id.ed_content, "field 'ed_content'");
    view = finder.findRequiredView(source, R.id.text_fabuguizei, "field 'text_fabuguizei'");
    target.text_fabuguizei = finder.castView(view, R.id.text_fabuguizei, "field 'text_fabuguizei'");
    // toolbar_left_btn is looked up in the same content layout, and the activity attaches its
    // finish listener to this bound view.
    view = finder.findRequiredView(source, R.id.toolbar_left_btn, "field 'toolbar_left_btn'");
    target.toolbar_left_btn = finder.castView(view, R.id.toolbar_left_btn, "field 'toolbar_left_btn'");
  }

  @Override public void unbind(T target) {
    target.contentRecycler = null;
    target.ll_father = null;
    target.ll_addSon = null;
    target.textSure = null;
    target.ed_title = null;
    target.ed_content = null;
    target.text_fabuguizei = null;
    target.toolbar_left_btn = null;
  }
}
