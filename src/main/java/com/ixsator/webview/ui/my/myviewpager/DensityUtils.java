package com.ixsator.webview.ui.my.myviewpager;

import android.content.Context;

/**
 * Adding 0.5 before truncating rounds half up: 3 dp at density 1.5 gives 4.5, returned as 5.
 */
public class DensityUtils {
    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpVal   dp值
     * @return px值
     */
    public static int dip2px(Context context, float dpVal) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dpVal * density + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns the value unscaled, as at density 1.
            return (int) dpVal;
        }
    }

    /**
     * px转dp
     *
     * @param context 上下文
     * @param pxVal   px值
     * @return dp值
     */
    public static int px2dip(Context context, float pxVal) {

        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (pxVal / density + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
            return (int) pxVal;
        }
    }
}
