/*
 * Fills and clears the seven view fields of the section's header holder for ButterKnife. bind
 * looks up each view by resource id in source, and findRequiredView fails when a view is missing.
 * It then casts the view to the field's type and stores it on target. unbind nulls the same seven
 * fields so the holder stops referencing the views. Both methods must cover the same fields, so a
 * field added to the holder needs a line in each.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ClassifcationSection$ClassifictionViewHolderHead$$ViewBinder<T extends ClassifcationSection.ClassifictionViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field and only appears in the error raised when the
    // id is not found in source.
    view = finder.findRequiredView(source, R.id.text, "field 'Text'");
    target.Text = finder.castView(view, R.id.text, "field 'Text'");
    view = finder.findRequiredView(source, R.id.view_back, "field 'view_back'");
    // view_back is declared as a plain View, so it is stored as found, with no cast.
    target.view_back = view;
    view = finder.findRequiredView(source, R.id.text_classifcation_title, "field 'text_classifcation_title'");
    target.text_classifcation_title = finder.castView(view, R.id.text_classifcation_title, "field 'text_classifcation_title'");
    view = finder.findRequiredView(source, R.id.text_classifcation_detail, "field 'text_classifcation_detail'");
    target.text_classifcation_detail = finder.castView(view, R.id.text_classifcation_detail, "field 'text_classifcation_detail'");
    view = finder.findRequiredView(source, R.id.text_classifcation_love, "field 'text_classifcation_love'");
    target.text_classifcation_love = finder.castView(view, R.id.text_classifcation_love, "field 'text_classifcation_love'");
    view = finder.findRequiredView(source, R.id.ll_classifcation, "field 'll_classifcation'");
    target.ll_classifcation = finder.castView(view, R.id.ll_classifcation, "field 'll_classifcation'");
    view = finder.findRequiredView(source, R.id.img_activity_classifcation, "field 'img_activity_classifcation'");
    target.img_activity_classifcation = finder.castView(view, R.id.img_activity_classifcation, "field 'img_activity_classifcation'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field lets the views be released while the holder object itself may
    // still be referenced.
    target.Text = null;
    target.view_back = null;
    target.text_classifcation_title = null;
    target.text_classifcation_detail = null;
    target.text_classifcation_love = null;
    target.ll_classifcation = null;
    target.img_activity_classifcation = null;
  }
}
