/*
 * Binds DetailBannerSection.BannerViewHolder's banner field to the home_recommended_banner view in
 * the row, failing if that id is absent, and clears the field again in unbind.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.view.bannerFind.banner.BannerViewFind;

public class DetailBannerSection$BannerViewHolder$$ViewBinder<T extends DetailBannerSection.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_recommended_banner, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.home_recommended_banner, "field 'mBannerView'");
  }

  @Override public void unbind(T target) {
    target.mBannerView = null;
  }
}
