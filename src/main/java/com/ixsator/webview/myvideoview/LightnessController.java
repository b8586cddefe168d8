package com.ixsator.webview.myvideoview;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness on a 0-255 scale. It always changes the activity window's brightness, and also
 * the system setting when the app may write settings.
 */
public class LightnessController {

    /** The window's brightness if one was set, otherwise the system brightness. */
    public static int getLightness(Activity activity) {
        float windowBrightness = activity.getWindow().getAttributes().screenBrightness;
        if (windowBrightness >= 0) {
            return Math.round(windowBrightness * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /** Clamps value to 0-255 and applies it. Without the write-settings grant only the window changes. */
    public static void setLightness(Activity activity, int value) {
        value = Math.max(0, Math.min(255, value));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value / 255f;
        activity.getWindow().setAttributes(lp);
        boolean mayWrite = Build.VERSION.SDK_INT >= 23 ? Settings.System.canWrite(activity)
                : activity.checkCallingOrSelfPermission("android.permission.WRITE_SETTINGS") == PackageManager.PERMISSION_GRANTED;
        if (mayWrite) {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        }
    }
}
