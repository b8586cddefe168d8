package com.ixsator.webview.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the text of the toast already showing.
 */
public class ToastUtil {
    private static Toast sToast;

    public static void showToastOnce(Context context, String text) {
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(text);
        }
        sToast.show();
    }
}
