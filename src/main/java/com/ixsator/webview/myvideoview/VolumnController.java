package com.ixsator.webview.myvideoview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixsator.webview.R;

/**
 * Shows the volume as a short-lived icon and progress bar in the middle of the screen.
 */
public class VolumnController {

    private final Toast toast;
    private final ImageView icon;
    private final ProgressBar progress;

    public VolumnController(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hv_volume, null);
        icon = (ImageView) view.findViewById(R.id.hv_volume_icon);
        progress = (ProgressBar) view.findViewById(R.id.hv_volume_progress);
        toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    /** percent runs from 0 (muted) to 100. Repeated calls keep the one indicator up to date. */
    public void show(int percent) {
        icon.setImageResource(percent == 0 ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        progress.setProgress(percent);
        toast.show();
    }
}
