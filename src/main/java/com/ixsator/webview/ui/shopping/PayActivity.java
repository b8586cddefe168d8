/*
 * Shows the payment screen: it sets the layout, toolbar and title and binds views, and has no
 * further logic.
 */
package com.ixsator.webview.ui.shopping;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;

/**订单付款界面
 */
public class PayActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifubaopay);
        showToolbar();
        setToolbarTitle("支付");
        ButterKnife.bind(this);

    }
}
