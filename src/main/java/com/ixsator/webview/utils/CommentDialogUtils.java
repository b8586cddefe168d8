/*
 * Opens the comment input dialog from hu_comment_dialog. Send and cancel are plain views inside
 * the layout, not dialog buttons, so tapping them only calls the listener's ok or cancle with the
 * text field and the dialog; the listener decides when to dismiss it. The window sits at the
 * bottom at full width, with the keyboard forced open.
 */
package com.ixsator.webview.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.ixsator.webview.R;

/**
 * The comment input dialog: a text field with send and cancel at the bottom of the screen, with
 * the keyboard up. Neither button closes it; the listener decides.
 */
public class CommentDialogUtils {

    public static void shouCommentDialog(Context context, final CommentDialogListener listener) {
        // Inflated without a parent; the AlertDialog supplies the window and its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.hu_comment_dialog, null);
        final EditText editText = (EditText) view.findViewById(R.id.hu_comment_text);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        view.findViewById(R.id.hu_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ok(editText, dialog);
            }
        });
        view.findViewById(R.id.hu_comment_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancle(editText, dialog);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Asks for the soft keyboard whenever the dialog window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        // Set after show() so the full-width, content-height size applies to the window as shown.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Moves focus into the field so the keyboard types into it.
        editText.requestFocus();
    }
}
