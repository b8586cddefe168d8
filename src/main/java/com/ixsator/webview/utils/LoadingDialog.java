package com.ixsator.webview.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.ixsator.webview.R;

/**
 * The "please wait" spinner shown while a request runs. showDialog only creates it; callers show it.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context, R.style.Custom_Progress);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog showDialog(Context context) {
        return new LoadingDialog(context);
    }
}
