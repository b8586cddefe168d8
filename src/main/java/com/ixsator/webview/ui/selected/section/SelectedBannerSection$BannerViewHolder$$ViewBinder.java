/*
 * Looks up the required view with id home_banner in the bound source and casts it into the
 * holder's mBannerView field. Unbind sets that field back to null so the holder no longer refers
 * to the banner view.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class SelectedBannerSection$BannerViewHolder$$ViewBinder<T extends SelectedBannerSection.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_banner, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.home_banner, "field 'mBannerView'");
  }

  @Override public void unbind(T target) {
    target.mBannerView = null;
  }
}
