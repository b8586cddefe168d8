/*
 * Binds the BannerViewFind carousel of a HomeShopBannerSection.BannerViewHolder and clears it on
 * unbind.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.view.bannerFind.banner.BannerViewFind;

public class HomeShopBannerSection$BannerViewHolder$$ViewBinder<T extends HomeShopBannerSection.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted name is the field mBannerView, not the home_recommended_banner id, so a missing
    // view is reported under the field's name.
    view = finder.findRequiredView(source, R.id.home_recommended_banner, "field 'mBannerView'");
    target.mBannerView = finder.<BannerViewFind>castView(view, R.id.home_recommended_banner, "field 'mBannerView'");
  }

  @Override
  public void unbind(T target) {
    target.mBannerView = null;
  }
}
