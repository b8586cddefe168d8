package com.ixsator.webview.myvideoview;

import android.content.Context;

/**
 * Screen size and dp conversion for the video page.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Rounds half up, e.g. 18 dp at density 1.5 gives 27 px. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
