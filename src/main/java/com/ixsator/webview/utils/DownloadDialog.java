/*
 * Shows a download percentage as "正在下载 N%" text above a horizontal bar. The whole layout is built
 * in code, and setProgress updates both the text and the bar.
 */
package com.ixsator.webview.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the APK download progress in percent (0 to 100).
 */
public class DownloadDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView textProgress;

    public DownloadDialog(Context context) {
        super(context);
        // Converts 16dp to pixels; for example, a density of 3 gives 48 px of padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        textProgress = new TextView(context);
        // The horizontal style gives a determinate bar that can show a value.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, the value passed to setProgress reads directly as a percentage.
        progressBar.setMax(100);
        root.addView(textProgress);
        root.addView(progressBar);
        setContentView(root);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        setProgress(0);
    }

    /**
     * The text shows the number exactly as given, while the bar shows it against its maximum of
     * 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        textProgress.setText("正在下载 " + progress + "%");
    }
}
