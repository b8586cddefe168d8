/*
 * Seller management menu in which four rows each open a different screen. ButterKnife.bind
 * connects the rows to onViewClicked, and the switch on the row id decides which activity starts.
 * onCreate also sets up loadDialog, myAction from dataManger and the stored uid after binding.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.ui.shopping.CommodityReleaseActivity;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;

public class SellerActivity extends BaseActivity {
    private LoadingDialog loadDialog;
    private MyAction myAction;
    private String uid;

    @Bind(R.id.ll_fabushangping)
    LinearLayout llFabushangping;
    @Bind(R.id.ll_wofabude)
    LinearLayout llWofabude;
    @Bind(R.id.ll_maijiadingdan)
    LinearLayout llMaijiadingdan;
    @Bind(R.id.ll_maijiatixian)
    LinearLayout ll_maijiatixian;
    @Bind(R.id.ll_geth)
    LinearLayout ll_geth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller);
        showToolbar();
        setToolbarTitle("卖家管理");
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        myAction = dataManger.getMyAction();
        uid = PreferencesManager.getInstance(this).get("uid");
    }


    /**
     * Builds one fresh Intent per click and sets its class from the clicked id. A tap on
     * ll_maijiatixian, for example, opens SellListActiviy, which loads its list on start and again
     * in onResume. An id outside the four cases starts nothing, and ll_geth never reaches this
     * method because it is not in the annotation.
     */
    @OnClick({R.id.ll_fabushangping, R.id.ll_wofabude, R.id.ll_maijiadingdan, R.id.ll_maijiatixian})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_fabushangping:
                intent.setClass(SellerActivity.this, CommodityReleaseActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wofabude:
                intent.setClass(SellerActivity.this, PublishedActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_maijiadingdan:
                intent.setClass(SellerActivity.this, SellerOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_maijiatixian:
                intent.setClass(SellerActivity.this, SellListActiviy.class);
                startActivity(intent);
                break;
        }
    }


}
