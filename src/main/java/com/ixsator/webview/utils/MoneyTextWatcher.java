package com.ixsator.webview.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a valid sum of money: at most 2 decimals, a leading "." becomes "0.",
 * and no leading zeros before other digits.
 */
public class MoneyTextWatcher implements TextWatcher {
    /** The watcher fixes editText's text in place through its Editable. */
    public MoneyTextWatcher(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit below calls this watcher again, which checks the new text.
        String text = s.toString();
        int dot = text.indexOf('.');
        if (text.startsWith(".")) {
            s.insert(0, "0");
        } else if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            s.delete(0, 1);
        } else if (dot >= 0 && text.indexOf('.', dot + 1) >= 0) {
            s.delete(text.lastIndexOf('.'), text.lastIndexOf('.') + 1);
        } else if (dot >= 0 && text.length() - dot - 1 > 2) {
            s.delete(dot + 3, s.length());
        }
    }
}
