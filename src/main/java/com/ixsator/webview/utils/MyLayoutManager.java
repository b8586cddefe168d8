package com.ixsator.webview.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose vertical scrolling can be switched off, e.g. for a grid inside a scrolling page.
 */
public class MyLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public MyLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
