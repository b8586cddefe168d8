/*
 * Callback contract through which a list reports item taps and delete taps by position.
 */
package com.ixsator.webview.utils;

import android.view.View;

/**
 * Item 点击事件
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);   //点击事件
    void onDeleteClick(int position);           //删除事件
}
