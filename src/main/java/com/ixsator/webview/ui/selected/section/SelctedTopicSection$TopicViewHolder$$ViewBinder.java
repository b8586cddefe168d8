/*
 * Finds the view with id ll_father in the source, casts it, and stores it in the holder's
 * ll_father field. unbind sets that field back to null so the holder stops referencing the view.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

@SuppressWarnings("unchecked")
public class SelctedTopicSection$TopicViewHolder$$ViewBinder<T extends SelctedTopicSection.TopicViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
  }

  @Override public void unbind(T target) {
    target.ll_father = null;
  }
}
