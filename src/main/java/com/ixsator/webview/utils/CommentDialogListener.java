package com.ixsator.webview.utils;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;

/**
 * The send and cancel buttons of the comment dialog. The dialog stays open; implementations close it.
 */
public interface CommentDialogListener {

    void ok(EditText editText, AlertDialog dialog);

    void cancle(EditText editText, AlertDialog dialog);
}
