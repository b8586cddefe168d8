/*
 * Binds the recycler, the swipe refresh layout and the empty-list text into a
 * MyVideoCollectionActivity. bind finds each view in the source by resource id, casts it to the
 * field's type and stores it, and unbind nulls the same three fields. Every lookup is required, so
 * a layout lacking any of these ids fails during bind.
 */
package com.ixsator.webview.ui.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MyVideoCollectionActivity$$ViewBinder<T extends MyVideoCollectionActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
        target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.text_noList, "field 'text_noList'");
        target.text_noList = finder.castView(view, R.id.text_noList, "field 'text_noList'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields lets the target drop its view references once unbound.
        target.contentRecycler = null;
        target.mRefreshLayout = null;
        target.text_noList = null;
    }
}
