package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (not served by any registry here): keeps the context that ShareSDK's
 * stand-in works with. No Mob service is reached.
 */
public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
