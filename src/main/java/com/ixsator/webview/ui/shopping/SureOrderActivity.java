/*
 * Shows an order-confirmation screen for the order id passed in the launching Intent. onCreate
 * shows a loading dialog and asks ShopAction for the order. The callback dismisses the dialog,
 * stores the single result and fills in the receiver, address, price fields and one inflated row
 * per item. The submit button gets its listener only after data arrives; it starts
 * ZhiFuBaoPayActivity with the order id and pay price, then closes this screen. The toolbar's left
 * button opens a dialog where one choice closes the screen and the other only dismisses the
 * dialog.
 */
package com.ixsator.webview.ui.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.SureOrderInfo;
import com.ixsator.webview.ui.ZhiFuBaoPayActivity;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class SureOrderActivity extends BaseActivity {
    @Bind(R.id.text_name_tel)
    TextView text_name_tel;
    @Bind(R.id.ll_father)
    LinearLayout ll_father;//商品列表
    @Bind(R.id.text_address)
    TextView text_address;
    @Bind(R.id.text_score)
    TextView text_score;
    @Bind(R.id.text_total_price)
    TextView text_total_price;
    @Bind(R.id.text_tijiao)
    TextView text_tijiao;

    /**
     * Holds at most one DataBean, replaced on each non-null response. initView reads only index 0,
     * so it may run only after a result has been added.
     */
    private List<SureOrderInfo.DataBean> listInfo = new ArrayList<>();
    private String uid, order_id;
    private ShopAction shopAction;
    private LoadingDialog loadDialog;//加载网络对话框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sureorder);
        showToolbar();
        setToolbarTitle("确定订单");
        // Must come after setContentView, because the bound ids are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        // Shown before the request and dismissed in the callback, so the user sees loading until
        // the response returns.
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        // shopAction must be set before LoadData, which issues the request through it.
        shopAction = dataManger.getShopAction();
        LoadData();
    }

    /**
     * 请求加载数据
     */
    private void LoadData() {
        uid = PreferencesManager.getInstance(this).get("uid");
        // The id from the "order_id" extra is sent to getCheckorder unchanged.
        order_id = getIntent().getStringExtra("order_id");
        shopAction.getCheckorder(order_id, new ShopAction.checkorderListener() {
            @Override
            public void checkorderListener(SureOrderInfo mSureOrderInfo) {
                // Dismissal happens even on a null result. In that case the views stay empty and
                // the submit button gets no listener.
                loadDialog.dismiss();
                if (mSureOrderInfo != null) {
                    // Clearing first means a repeated response replaces the stored order rather
                    // than appending a second one.
                    listInfo.clear();
                    listInfo.add(mSureOrderInfo.getData());
                    initView();
                }
            }
        });
    }

    /**
     * 加载数据后的View数据初始化
     */
    private void initView() {
        text_name_tel.setText("收货人: " + listInfo.get(0).getAddress_list().getName());
        text_address.setText("收货地址: " + listInfo.get(0).getAddress_list().getProvince()
                + listInfo.get(0).getAddress_list().getCity()
                + listInfo.get(0).getAddress_list().getCounty()
                + listInfo.get(0).getAddress_list().getAddress());
        // Emptying the container keeps rows from duplicating if initView runs again.
        ll_father.removeAllViews();
        text_score.setText("¥ " + listInfo.get(0).getOrder_list().getScore_price());
        text_total_price.setText("¥ " + listInfo.get(0).getOrder_list().getPay_price());
        // One row is inflated per info_list entry, in list order. For example, three entries give
        // three rows appended under ll_father.
        for (int i = 0; i < listInfo.get(0).getInfo_list().size(); i++) {
            View view = LayoutInflater.from(SureOrderActivity.this).inflate(R.layout.activity_orderfill_son, null);
            TextView text_seller_name = (TextView) view.findViewById(R.id.text_seller_name);
            TextView text_goods_name = (TextView) view.findViewById(R.id.text_goods_name);
            TextView text_attrval = (TextView) view.findViewById(R.id.text_attrval);
            TextView text_sku_num = (TextView) view.findViewById(R.id.text_sku_num);
            TextView text_goods_price = (TextView) view.findViewById(R.id.text_goods_price);
            TextView text_goods_postage = (TextView) view.findViewById(R.id.text_goods_postage);//配送费
            EditText ed_beizhu = (EditText) view.findViewById(R.id.ed_beizhu);
            ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
            ImageView img_decrease = (ImageView) view.findViewById(R.id.img_decrease);
            // The row layout has quantity buttons; hiding both makes the row display-only on this
            // screen.
            img_decrease.setVisibility(View.GONE);
            img_add.setVisibility(View.GONE);
            ed_beizhu.setText(listInfo.get(0).getInfo_list().get(i).getRemark());
            text_seller_name.setText(listInfo.get(0).getInfo_list().get(i).getSeller_name());
            text_goods_name.setText(listInfo.get(0).getInfo_list().get(i).getGoods_name());
            text_attrval.setText(listInfo.get(0).getInfo_list().get(i).getAttrval());
            text_sku_num.setText(listInfo.get(0).getInfo_list().get(i).getNum());
            text_goods_price.setText("¥ " + listInfo.get(0).getInfo_list().get(i).getUnit_price());
            text_goods_postage.setText("¥ " + listInfo.get(0).getInfo_list().get(i).getPostage());
            ll_father.addView(view);
        }
        // The id sent to payment comes from the first item entry, not from the Intent extra. An
        // empty info_list makes get(0) throw here.
        final String order_id = listInfo.get(0).getInfo_list().get(0).getOrder_id();
        // Prefixing "" turns the pay price into a String, whatever its type, so it travels as a
        // String extra.
        final String price = "" + listInfo.get(0).getOrder_list().getPay_price();
        text_tijiao.setOnClickListener(new View.OnClickListener() {//提交订单
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("order_id", order_id);
                intent.putExtra("price", price);
                intent.setClass(SureOrderActivity.this, ZhiFuBaoPayActivity.class);
                SureOrderActivity.this.startActivity(intent);
                // Finishing means going back from the payment screen skips this confirmation
                // screen.
                SureOrderActivity.this.finish();
            }
        });
    }

    @Override
    protected void onToolbarLeftButtonClicked(View v) {
        // The back arrow asks for confirmation instead of closing directly.
        showNewPop();
    }

    private void showNewPop() {
        // A new dialog is built on every back press, with its own views and listeners.
        final Dialog dialog = new Dialog(this, R.style.Custom_Progress_1);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.canelorder, null);
        TextView text_diancuole = (TextView) root.findViewById(R.id.text_diancuole);
        TextView text_canel = (TextView) root.findViewById(R.id.text_canel);
        // This choice closes the whole confirmation screen.
        text_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SureOrderActivity.this.finish();
            }
        });
        // This choice only closes the dialog, leaving the order screen open.
        text_diancuole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        // The dialog is centered, then shifted up by 20 pixels and stretched to the full screen
        // width.
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        lp.alpha = 9f; // 透明度
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The attributes are applied after setContentView and before show, so the first display
        // uses this position and size.
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.dismiss();
            dialog.show();
        }
    }
}
