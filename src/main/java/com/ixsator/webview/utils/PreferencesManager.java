/*
 * Keeps one private SharedPreferences file behind a process-wide singleton, with string and
 * boolean reads that fall back to defaults and writes queued with apply.
 */
package com.ixsator.webview.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and session (uid, userToken, head_img, isVipPay, isFirst).
 */
public class PreferencesManager {
    private static PreferencesManager sInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private PreferencesManager(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences("ixsator", Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A call with a different application context replaces the instance, so the new context
        // gets an instance bound to it instead of the one built for the old context.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new PreferencesManager(app);
        }
        return sInstance;
    }

    /** The stored text, or "" when there is none. */
    public String get(String key) {
        return mPreferences.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void clearAll() {
        mPreferences.edit().clear().apply();
    }
}
