/*
 * Shows a static contact screen from its layout under a titled toolbar, with no logic of its own.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;

public class CallMeActivity extends BaseActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_callme);
    showToolbar();
    setToolbarTitle("联系我们");
  }
}
