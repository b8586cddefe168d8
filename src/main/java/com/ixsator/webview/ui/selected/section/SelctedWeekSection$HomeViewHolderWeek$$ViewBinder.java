/*
 * Finds four required views in a weekly item holder's source and casts each into its field: the
 * cover image, the overlay image, the title text and the lower text. unbind nulls all four fields.
 * Field names differ from the ids they come from; for example, img is filled from imageView2 and
 * textDown from textView.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

@SuppressWarnings("unchecked")
public class SelctedWeekSection$HomeViewHolderWeek$$ViewBinder<T extends SelctedWeekSection.HomeViewHolderWeek> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // The description strings name the target fields, so an error for a missing view reports the
    // field name rather than the id.
    view = finder.findRequiredView(source, R.id.imageView2, "field 'img'");
    target.img = finder.castView(view, R.id.imageView2, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_alph, "field 'img_alph'");
    target.img_alph = finder.castView(view, R.id.img_alph, "field 'img_alph'");
    view = finder.findRequiredView(source, R.id.test_ttf, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.test_ttf, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textDown'");
    target.textDown = finder.castView(view, R.id.textView, "field 'textDown'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.img_alph = null;
    target.textTitle = null;
    target.textDown = null;
  }
}
