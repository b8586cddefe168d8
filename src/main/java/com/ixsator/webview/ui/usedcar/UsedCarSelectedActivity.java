package com.ixsator.webview.ui.usedcar;

import android.os.Bundle;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;

/**
 * 精选车源: opened from the car list. No endpoint serves its content yet, so it shows only its
 * title and goes back.
 */
public class UsedCarSelectedActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usedcar_selected);
        showToolbar();
        setToolbarTitle("精选车源");
    }
}
