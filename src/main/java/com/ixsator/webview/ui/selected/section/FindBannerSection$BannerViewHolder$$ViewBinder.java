/*
 * Sets the banner holder's mBannerView to the home_recommended_banner view when the holder binds,
 * and clears the field again on unbind.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class FindBannerSection$BannerViewHolder$$ViewBinder<T extends FindBannerSection.BannerViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout lacks this id, and the quoted field name goes into the error message.
    view = finder.findRequiredView(source, R.id.home_recommended_banner, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.home_recommended_banner, "field 'mBannerView'");
  }

  @Override public void unbind(T target) {
    target.mBannerView = null;
  }
}
