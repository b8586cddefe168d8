/*
 * Checks that MoneyTextWatcher rewrites the field after each change so it holds a valid amount. A
 * leading dot gets a 0, leading zeros are dropped, and only one dot and two decimals are kept.
 */
package com.ixsator.webview.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoneyTextWatcherTest {

    @Test
    public void keepsTheFieldAValidAmount() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new MoneyTextWatcher(field));

        // Each pair is the text set in one go and the text expected after the watcher has run.
        String[][] cases = {
                {".", "0."}, {".5", "0.5"}, {"0", "0"}, {"0.05", "0.05"},   // leading '.'; a lone 0 and 0.x stay
                {"007", "7"}, {"00.5", "0.5"},                              // leading zeros
                {"12.345", "12.34"}, {"1.2.3", "1.23"}, {"..5", "0.5"},     // two decimals, one dot
                {"120.50", "120.50"},
        };
        for (String[] c : cases) {
            field.setText(c[0]);
            assertEquals("set " + c[0], c[1], field.getText().toString());
        }

        // typed one key at a time
        field.setText("");
        // Digits past the second decimal are dropped as they arrive, so typing 0012.3456 key by
        // key ends at 12.34.
        for (char key : "0012.3456".toCharArray()) {
            field.append(String.valueOf(key));
        }
        assertEquals("12.34", field.getText().toString());
    }
}
