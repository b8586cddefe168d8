/*
 * Shows a static screen with the toolbar titled 关注微信; it binds its views once, loads no data and
 * handles no input.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;

public class FollowWXActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_wx);
        showToolbar();
        setToolbarTitle("关注微信");
        ButterKnife.bind(this);

    }
}
