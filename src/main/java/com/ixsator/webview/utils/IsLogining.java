package com.ixsator.webview.utils;

import android.content.Context;

/**
 * Logged in means both a uid and a userToken are stored; logout clears both to "".
 */
public class IsLogining {

    public static boolean isLogining(Context context) {
        PreferencesManager pm = PreferencesManager.getInstance(context);
        return !pm.get("uid").equals("") && !pm.get("userToken").equals("");
    }
}
