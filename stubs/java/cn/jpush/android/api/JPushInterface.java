package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (not served by any registry here). There is no push service, so
 * init only records that it ran.
 */
public class JPushInterface {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
