/*
 * Displays a static layout under a toolbar with a fixed title, with no data loading or click
 * handlers of its own.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;

public class CommodityActivity extends BaseActivity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_commodity);
    showToolbar();
    setToolbarTitle("商品条款");
    ButterKnife.bind(this);
  }
}
