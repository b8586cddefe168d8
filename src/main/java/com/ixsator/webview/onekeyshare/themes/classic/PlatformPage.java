/*
 * Builds a bottom-anchored share dialog whose rows come from impl.getPlatforms(). show() stores
 * the context and calls onCreate(), which inflates the page, wires the list and the cancel button,
 * and then displays the dialog. Tapping a row dismisses the dialog and then hands that row's name
 * to impl.share. requestPortraitOrientation() saves the Activity's requested orientation before
 * forcing portrait, and the dismiss listener restores the saved value only if that method ran.
 * Subclasses decide how rows look through newAdapter.
 */
package com.ixsator.webview.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixsator.webview.R;
import com.ixsator.webview.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

/**
 * The share sheet: a dialog at the bottom of the screen listing the platforms. Tapping one closes
 * the sheet and shares through it. Subclasses supply the adapter that draws the cells.
 */
public abstract class PlatformPage {
    protected final OnekeyShareThemeImpl impl;
    private Context context;
    private Dialog dialog;
    private boolean portrait;
    private int hostOrientation;

    public PlatformPage(OnekeyShareThemeImpl impl) {
        this.impl = impl;
    }

    public void show(Context context) {
        this.context = context;
        onCreate();
    }

    public Context getContext() {
        return context;
    }

    public void onCreate() {
        View root = LayoutInflater.from(context).inflate(R.layout.hs_share_page, null);
        // getPlatforms returns a fresh copy, and the adapter and the click handler share this one
        // list, so a row position maps to the same name in both.
        final ArrayList<Object> cells = impl.getPlatforms();
        ListView list = (ListView) root.findViewById(R.id.hs_share_list);
        list.setAdapter(newAdapter(cells));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dialog is only assigned further down, but clicks can arrive only after
                // dialog.show(), so it is set by then.
                dialog.dismiss();
                // String.valueOf turns the cell back into the platform name that impl.share passes
                // to ShareSDK.getPlatform.
                impl.share(String.valueOf(cells.get(position)));
            }
        });
        root.findViewById(R.id.hs_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.my_dialog);
        dialog.setContentView(root);
        // Bottom gravity together with a full-width, wrap-height layout makes the dialog a sheet
        // that spans the screen width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs on any dismissal, whether from a row tap, the cancel button or any other path that
        // closes the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Gives the screen back the orientation it had before the sheet.
                if (portrait) {
                    ((Activity) context).setRequestedOrientation(hostOrientation);
                }
            }
        });
        dialog.show();
    }

    /** Shows the sheet in portrait while it is open. */
    protected void requestPortraitOrientation() {
        // Only an Activity can change its orientation. For any other context the flag stays false,
        // so the dismiss listener leaves the orientation alone.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Saved before switching. For example, a host requesting SCREEN_ORIENTATION_LANDSCAPE
            // gets that value back when the sheet closes.
            hostOrientation = activity.getRequestedOrientation();
            portrait = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Called once per onCreate with the same list that the click handler indexes, so adapter
     * positions must match list positions.
     */
    protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);
}
