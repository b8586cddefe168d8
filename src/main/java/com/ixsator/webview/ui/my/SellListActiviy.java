/*
 * Shows a seller's cash-out records, with a total amount and one inflated row per record, fetched
 * for the uid kept in preferences. onCreate binds the views, shows a loading dialog and calls
 * LoadData, and onResume calls LoadData again, so the list is requested again each time the screen
 * comes back. A code 200 response rebuilds the rows through initView, and code 203 sends the user
 * to MyLoginActivity and finishes; any other code only dismisses the dialog. initView also
 * connects the two text links to SellingActivity and TiXianLishiActivity.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.CashListInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;

public class SellListActiviy extends BaseActivity {

    @Bind(R.id.text_total_amount)
    TextView textTotalAmount;
    @Bind(R.id.ll_father)
    LinearLayout ll_father;
    @Bind(R.id.text_shegnqing)
    TextView textShegnqing;
    @Bind(R.id.text_lishi)
    TextView text_lishi;
    private MyAction myAction;
    private LoadingDialog loadDialog;
    private String uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selllist);
        showToolbar();
        setToolbarTitle("卖家提现");
        ButterKnife.bind(this);
        // The dialog is shown only here, while every callback dismisses it, so reloads started
        // from onResume run without a visible dialog.
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        myAction = dataManger.getMyAction();
        LoadData();
    }

    /**
     * Reads uid again on every call, so a uid stored while this screen was in the background is
     * used by the next load. MyAction then delivers a CashListInfo to the listener, and the code
     * treats that value as possibly null.
     */
    private void LoadData() {
        uid = PreferencesManager.getInstance(this).get("uid");
        myAction.getCashList(uid, new MyAction.CashListListener() {
            @Override
            public void CashListListener(CashListInfo mCashListInfo) {
                loadDialog.dismiss();
                // A null response only closes the dialog and leaves the rows already shown in
                // place.
                if (mCashListInfo == null) return;
                if (mCashListInfo.getCode() == 200) {
                    initView(mCashListInfo);
                } else if (mCashListInfo.getCode() == 203) {//未登录
                    ToastUtil.showToastOnce(SellListActiviy.this, mCashListInfo.getMessage());
                    // Finishing after starting the login screen takes this list off the back
                    // stack, so returning from login does not land here again.
                    Intent intent = new Intent();
                    intent.setClass(SellListActiviy.this, MyLoginActivity.class);
                    startActivity(intent);
                    finish();
                }


            }
        });
    }


    /**
     * Sets the total, empties ll_father and inflates one son_selllist row per seller_list entry,
     * in list order. An empty list therefore leaves only the total and no rows, and a second
     * response replaces the rows instead of adding to them.
     */
    private void initView(CashListInfo mCashListInfo) {
        textTotalAmount.setText(mCashListInfo.getData().getTotal_amount());
        ll_father.removeAllViews();
        for (int i = 0; i < mCashListInfo.getData().getSeller_list().size(); i++) {
            LinearLayout sonView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.son_selllist, null);
            TextView text_createtime = (TextView) sonView.findViewById(R.id.text_createtime);
            TextView text_tureOrFalse = (TextView) sonView.findViewById(R.id.text_tureOrFalse);
            TextView text_cash_num = (TextView) sonView.findViewById(R.id.text_cash_num);
            text_createtime.setText(mCashListInfo.getData().getSeller_list().get(i).getCreatetime());
            // The amount is shown with a " 元" suffix, so a cash_num of 50 is displayed as "50 元".
            text_cash_num.setText(mCashListInfo.getData().getSeller_list().get(i).getCash_num() + " 元");//status 0:待审核2:拒绝的 1:成功
            // Status is compared as a string. Each known status sets its own label text and
            // applies one color to both the label and the amount. Any value other than "0", "1" or
            // "2" leaves the label and colors as the row layout defines them.
            if (mCashListInfo.getData().getSeller_list().get(i).getStatus().equals("1")) {
                text_tureOrFalse.setTextColor(Color.parseColor("#cc0219"));
                text_cash_num.setTextColor(Color.parseColor("#cc0219"));
                text_tureOrFalse.setText("成功");
            } else if (mCashListInfo.getData().getSeller_list().get(i).getStatus().equals("2")) {
                text_tureOrFalse.setTextColor(Color.parseColor("#6792f5"));
                text_cash_num.setTextColor(Color.parseColor("#6792f5"));
                text_tureOrFalse.setText("失败");
            } else if (mCashListInfo.getData().getSeller_list().get(i).getStatus().equals("0")) {
                text_tureOrFalse.setText("审核中");
                text_tureOrFalse.setTextColor(Color.parseColor("#fa5403"));
                text_cash_num.setTextColor(Color.parseColor("#fa5403"));
            }
            ll_father.addView(sonView);
        }
        // Both listeners are set only after a code 200 response, so the links do nothing before
        // the first successful load. setOnClickListener replaces the previous listener, so each
        // view keeps exactly one listener across reloads.
        textShegnqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SellListActiviy.this, SellingActivity.class);
                startActivity(intent);
            }
        });
        text_lishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SellListActiviy.this, TiXianLishiActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * This also runs right after onCreate, so the first display requests the list twice;
     * initView's removeAllViews keeps the second response from duplicating rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoadData();
    }
}
