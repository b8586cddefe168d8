/*
 * Fills MyOrderActivity's Indicator and viewPager fields from the layout, and clears them again.
 * bind looks each view up by its id and casts it to the field's type, naming the quoted field in
 * the error if the view is missing or has the wrong type. unbind sets both fields back to null.
 */
package com.ixsator.webview.ui.my;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.ui.my.myviewpager.ViewPagerIndicator;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.Indicator, "field 'Indicator'");
        target.Indicator = finder.castView(view, R.id.Indicator, "field 'Indicator'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.Indicator = null;
        target.viewPager = null;
    }
}
