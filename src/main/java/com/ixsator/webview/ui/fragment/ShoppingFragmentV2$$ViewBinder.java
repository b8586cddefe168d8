/*
 * Copies views from a layout into the fields of a ShoppingFragmentV2 and clears them again. bind
 * looks up each of seven ids in the given source and casts each view to its field's type. unbind
 * sets the same seven fields back to null, so those fields hold views only between a bind and the
 * next unbind.
 */
package com.ixsator.webview.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ShoppingFragmentV2$$ViewBinder<T extends ShoppingFragmentV2> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, so the layout must contain all
   * seven views; the quoted field name only labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_Release, "field 'img_Release'");
    target.img_Release = finder.castView(view, R.id.img_Release, "field 'img_Release'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.img_search_my, "field 'img_search_my'");
    target.img_search_my = finder.castView(view, R.id.img_search_my, "field 'img_search_my'");
    view = finder.findRequiredView(source, R.id.text_msgCount, "field 'text_msgCount'");
    target.text_msgCount = finder.castView(view, R.id.text_msgCount, "field 'text_msgCount'");
    view = finder.findRequiredView(source, R.id.home_recommended_banner, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.home_recommended_banner, "field 'mBannerView'");
    view = finder.findRequiredView(source, R.id.hot_viewpager, "field 'hotViewpager'");
    target.hotViewpager = finder.castView(view, R.id.hot_viewpager, "field 'hotViewpager'");
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
  }

  /**
   * After this call, any use of the seven fields before the next bind meets null.
   */
  @Override public void unbind(T target) {
    target.img_Release = null;
    target.img_search = null;
    target.img_search_my = null;
    target.text_msgCount = null;
    target.mBannerView = null;
    target.hotViewpager = null;
    target.viewpagertab = null;
  }
}
