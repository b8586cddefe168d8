/*
 * Shows the payment-success screen in one of two layouts, chosen by the "isVipPay" value read from
 * PreferencesManager. onCreate sets the content view and toolbar, binds the views and only then
 * calls initView. initView makes one LinearLayout visible and hides the other, and wires only the
 * buttons of the visible one. Every button closes the activity; text_lookorder first opens
 * MyOrderActivity.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.utils.PreferencesManager;

public class PaySuccessActivity extends BaseActivity {
    @Bind(R.id.text_fanhui)
    TextView text_fanhui;//返回
    @Bind(R.id.text_lookorder)
    TextView text_lookorder;//查看订单
    @Bind(R.id.ll_order)
    LinearLayout ll_order;//普通订单成功页

    @Bind(R.id.ll_vip)
    LinearLayout ll_vip;//VIP订单成功页
    @Bind(R.id.btn_vip)
    Button btn_vip;//完成


    private String isVipPay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        showToolbar();
        setToolbarTitle("付款成功");
        // ButterKnife.bind must run before initView, because initView dereferences the bound
        // fields.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        isVipPay= PreferencesManager.getInstance(this).get("isVipPay");
        // "0" shows ll_order and "1" shows ll_vip. Any other value leaves both layouts as the
        // layout file sets them, with no listeners attached.
        if(isVipPay.equals("0")){
            ll_order.setVisibility(View.VISIBLE);
            ll_vip.setVisibility(View.GONE);
            text_fanhui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            text_lookorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setClass(PaySuccessActivity.this,MyOrderActivity.class);
                    startActivity(intent);
                    // Finishing after starting MyOrderActivity means going back from the order
                    // list does not return to this screen.
                    finish();
                }
            });
        }else if(isVipPay.equals("1")){
            ll_vip.setVisibility(View.VISIBLE);
            ll_order.setVisibility(View.GONE);
            btn_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
