/*
 * Pays for an order through either the zhifubao channel or WeChat. onCreate reads order_id and
 * price from the launching intent and registers with EventBus. initView shows the price and lets
 * the two option rows switch AilOrWX and their check icons. The pay button asks ShopAction for
 * payment data for the chosen channel and passes it to ZhiFuBaoPayUtils or to the WeChat SDK. A
 * "finishPay" event opens the success screen and closes this one, while the toolbar back button
 * asks for confirmation before leaving.
 */
package com.ixsator.webview.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.WeChatPayInfo;
import com.ixsator.webview.moudle.ZhiFuBaoInfo;
import com.ixsator.webview.ui.my.PaySuccessActivity;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ZhiFuBaoPayUtils;
import com.ixsator.webview.utils.upDataEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiFuBaoPayActivity extends BaseActivity {

    private ShopAction shopAction;
    private String order_id;
    @Bind(R.id.text_pay)
    TextView textPay;
    @Bind(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @Bind(R.id.ll_WX)
    LinearLayout ll_WX;
    @Bind(R.id.img_zhifubao)
    ImageView img_zhifubao;
    @Bind(R.id.img_wx)
    ImageView img_wx;
    @Bind(R.id.text_prcie)
    TextView text_prcie;
    private String price;
    /**
     * Starts as "0", so paying without tapping either row takes the zhifubao path. onViewClicked
     * compares it by string equality and does nothing for any other value.
     */
    private String AilOrWX = "0";//1微信0支付宝

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifubaopay);
        showToolbar();
        setToolbarTitle("支付订单");
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; it keeps upDataUI receiving the finishPay event
        // while this screen exists.
        EventBus.getDefault().register(this);
        shopAction = dataManger.getShopAction();
        // order_id is the only value sent to ShopAction for both channels.
        order_id = getIntent().getStringExtra("order_id");
        price = getIntent().getStringExtra("price");
        initView();
    }

    private void initView() {
        text_prcie.setText(price + " ¥");
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row click sets both icons, so exactly one shows the on state and the icons
                // match AilOrWX.
                img_zhifubao.setImageResource(R.mipmap.zhifu_on);
                img_wx.setImageResource(R.mipmap.zhifu_un);
                AilOrWX = "0";
            }
        });
        ll_WX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_zhifubao.setImageResource(R.mipmap.zhifu_un);
                img_wx.setImageResource(R.mipmap.zhifu_on);
                AilOrWX = "1";

            }
        });

    }

    @OnClick(R.id.text_pay)
    public void onViewClicked() {
        PreferencesManager.getInstance(this).put("isVipPay", "0");//区分是不是开通vip
        // The channel is read at tap time, so the last row selected decides which request is made.
        if (AilOrWX.equals("0")) {
            shopAction.getzhifubao(order_id, new ShopAction.zhifubaoListener() {
                @Override
                public void zhifubaoListener(ZhiFuBaoInfo mZhiFuBaoInfo) {
                    // A null info object ends the attempt without any message to the user.
                    if (mZhiFuBaoInfo == null) return;
                    ZhiFuBaoPayUtils.getInstance(ZhiFuBaoPayActivity.this).zhifubaoPay(mZhiFuBaoInfo.getData());
                }
            });
        } else if (AilOrWX.equals("1")) {
            shopAction.getWeChatPay(order_id, new ShopAction.WeChatPayListener() {
                @Override
                public void WeChatPayListener(WeChatPayInfo mWeChatPayInfo) {
                    if (mWeChatPayInfo == null) return;
                    IWXAPI api = WXAPIFactory.createWXAPI(ZhiFuBaoPayActivity.this, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    // Each PayReq field comes from getData().getDatas() of the server reply,
                    // except packageValue, which is the fixed "Sign=WXPay". The timestamp is
                    // appended to "" to turn it into the String that PayReq.timeStamp holds.
                    PayReq request = new PayReq();
                    request.appId = mWeChatPayInfo.getData().getDatas().getAppid();
                    request.partnerId = mWeChatPayInfo.getData().getDatas().getPartnerid();
                    request.prepayId = mWeChatPayInfo.getData().getDatas().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = mWeChatPayInfo.getData().getDatas().getNoncestr();
                    request.timeStamp = mWeChatPayInfo.getData().getDatas().getTimestamp()+"";
                    request.sign = mWeChatPayInfo.getData().getDatas().getSign();
                    api.sendReq(request);
                }
            });
        }

    }

    @Override
    protected void onToolbarLeftButtonClicked(View v) {
        // The toolbar back button shows a confirmation dialog instead of leaving at once.
        showNewPop();
    }

    private void showNewPop() {
        // A new Dialog is built on every back tap from the canelorder layout. text_canel closes
        // the payment screen, and text_diancuole only dismisses the dialog so the user stays on
        // this page.
        final Dialog dialog = new Dialog(this, R.style.Custom_Progress_1);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.canelorder, null);
        TextView text_diancuole = (TextView) root.findViewById(R.id.text_diancuole);
        TextView text_canel = (TextView) root.findViewById(R.id.text_canel);
        text_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        text_diancuole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window is centred, moved 20 px up from centre, spans the full display width and
        // wraps its content height.
        WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;
        root.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.dismiss();
            dialog.show();
        }
    }

    /**
     * Runs on the main thread because it starts an activity. Any message other than "finishPay" is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        if (messageEvent.getMessage().equals("finishPay")) {
            Intent intent = new Intent();
            intent.setClass(this, PaySuccessActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops this activity from EventBus, so a destroyed screen gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
