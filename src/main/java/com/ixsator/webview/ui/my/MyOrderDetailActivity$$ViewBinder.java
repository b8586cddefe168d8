/*
 * Connects MyOrderDetailActivity's five view fields to the layout: the list RecyclerView, its
 * SwipeRefreshLayout, the pay bar, the order price text and the pay text. bind finds each required
 * view in the source by id and casts it to the field's type, naming the field in the error if the
 * lookup or the cast fails. unbind sets the same five fields back to null. The list field is taken
 * from the main_recyclerView id, the same id MyRefundFragment binds.
 */
package com.ixsator.webview.ui.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_recyclerView, "field 'contentRecycler'");
        target.contentRecycler = finder.castView(view, R.id.main_recyclerView, "field 'contentRecycler'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_toPay, "field 'll_toPay'");
        target.ll_toPay = finder.castView(view, R.id.ll_toPay, "field 'll_toPay'");
        view = finder.findRequiredView(source, R.id.text_order_price, "field 'text_order_price'");
        target.text_order_price = finder.castView(view, R.id.text_order_price, "field 'text_order_price'");
        view = finder.findRequiredView(source, R.id.text_toPay, "field 'text_toPay'");
        target.text_toPay = finder.castView(view, R.id.text_toPay, "field 'text_toPay'");
    }

    @Override
    public void unbind(T target) {
        target.contentRecycler = null;
        target.mRefreshLayout = null;
        target.ll_toPay = null;
        target.text_order_price = null;
        target.text_toPay = null;
    }
}
