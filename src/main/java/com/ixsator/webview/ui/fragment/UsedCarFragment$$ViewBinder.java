/*
 * Binds the thirteen annotated views of UsedCarFragment to their layout IDs, and clears them
 * again. bind looks up each ID in the given source through the ButterKnife finder and casts it to
 * the field's declared type. unbind nulls the same fields so the fragment stops referencing those
 * views.
 */
package com.ixsator.webview.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.view.bannerFind.banner.BannerViewFind;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type parameter lets one binder serve UsedCarFragment or any subclass of it, because it only
 * touches fields declared in UsedCarFragment.
 */
public class UsedCarFragment$$ViewBinder<T extends com.ixsator.webview.ui.fragment.UsedCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found first and then cast to its field's type, such as BannerViewFind or
    // RoundedImageView. findRequiredView fails with the quoted field description in its message
    // when the ID is absent, so a layout missing any of these IDs stops binding at that point.
    view = finder.findRequiredView(source, R.id.usedCar_banner, "field 'usedCar_banner'");
    target.usedCar_banner = finder.castView(view, R.id.usedCar_banner, "field 'usedCar_banner'");
    view = finder.findRequiredView(source, R.id.text_newDay, "field 'text_newDay'");
    target.text_newDay = finder.castView(view, R.id.text_newDay, "field 'text_newDay'");
    view = finder.findRequiredView(source, R.id.text_myGarage, "field 'text_myGarage'");
    target.text_myGarage = finder.castView(view, R.id.text_myGarage, "field 'text_myGarage'");
    view = finder.findRequiredView(source, R.id.img_first, "field 'img_first'");
    target.img_first = finder.castView(view, R.id.img_first, "field 'img_first'");
    view = finder.findRequiredView(source, R.id.img_second, "field 'img_second'");
    target.img_second = finder.castView(view, R.id.img_second, "field 'img_second'");
    view = finder.findRequiredView(source, R.id.img_third, "field 'img_third'");
    target.img_third = finder.castView(view, R.id.img_third, "field 'img_third'");
    view = finder.findRequiredView(source, R.id.img_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.img_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.text_first, "field 'text_first'");
    target.text_first = finder.castView(view, R.id.text_first, "field 'text_first'");
    view = finder.findRequiredView(source, R.id.text_second, "field 'text_second'");
    target.text_second = finder.castView(view, R.id.text_second, "field 'text_second'");
    view = finder.findRequiredView(source, R.id.text_third, "field 'text_third'");
    target.text_third = finder.castView(view, R.id.text_third, "field 'text_third'");
    view = finder.findRequiredView(source, R.id.text_four, "field 'text_four'");
    target.text_four = finder.castView(view, R.id.text_four, "field 'text_four'");
    view = finder.findRequiredView(source, R.id.img_search_my, "field 'img_search_my'");
    target.img_search_my = finder.castView(view, R.id.img_search_my, "field 'img_search_my'");
    view = finder.findRequiredView(source, R.id.text_msgCount, "field 'text_msgCount'");
    target.text_msgCount = finder.castView(view, R.id.text_msgCount, "field 'text_msgCount'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind sets, so a field added to one method must also be added
    // to the other.
    target.usedCar_banner = null;
    target.text_newDay = null;
    target.text_myGarage = null;
    target.img_first = null;
    target.img_second = null;
    target.img_third = null;
    target.img_four = null;
    target.text_first = null;
    target.text_second = null;
    target.text_third = null;
    target.text_four = null;
    target.img_search_my = null;
    target.text_msgCount = null;
  }
}
