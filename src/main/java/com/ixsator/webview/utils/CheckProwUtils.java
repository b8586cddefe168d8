/*
 * Checks for storage write permission. When it is missing, it asks for read and write together and
 * returns false right away, and the answer arrives later in the activity's permission callback.
 */
package com.ixsator.webview.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Storage permission check: without it, asks for it and reports false.
 */
public class CheckProwUtils {
    /**
     * The request code handed back to the activity's onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    public static boolean isGrantExternalRW(Activity activity) {
        // Only WRITE is checked, but READ is requested along with it.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
            // False means the caller must wait for the asynchronous answer before using storage.
            return false;
        }
        return true;
    }
}
