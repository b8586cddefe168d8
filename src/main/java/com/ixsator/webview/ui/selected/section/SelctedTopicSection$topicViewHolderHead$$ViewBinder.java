/*
 * Fills a topic header holder by looking up two required views in the source and casting each into
 * its field. unbind nulls both fields. bind must find both views, since findRequiredView is used
 * for each.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

@SuppressWarnings("unchecked")
public class SelctedTopicSection$topicViewHolderHead$$ViewBinder<T extends SelctedTopicSection.topicViewHolderHead> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandHead_ll, "field 'brandHead_ll'");
    target.brandHead_ll = finder.castView(view, R.id.brandHead_ll, "field 'brandHead_ll'");
    // The field topicHead_text is filled from the brandHead_text id, matching the holder's @Bind
    // annotation. The quoted description names the field and is used in the error if the view is
    // absent.
    view = finder.findRequiredView(source, R.id.brandHead_text, "field 'topicHead_text'");
    target.topicHead_text = finder.castView(view, R.id.brandHead_text, "field 'topicHead_text'");
  }

  @Override public void unbind(T target) {
    target.brandHead_ll = null;
    target.topicHead_text = null;
  }
}
