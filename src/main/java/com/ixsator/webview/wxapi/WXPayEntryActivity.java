/*
 * Receives WeChat's answer to a payment started elsewhere and passes it through the SDK's
 * handleIntent to onResp. There it becomes an EventBus event or a failure toast, and the activity
 * closes itself.
 */
package com.ixsator.webview.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果: WeChat hands its pay result here. A success posts "finishPay", which the paying
 * screen (ZhiFuBaoPayActivity, VipActivity) waits for; anything else says the payment failed.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the answer being handled when
        // the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of other types are ignored. Any error code other than ERR_OK, a user cancel
        // included, shows the toast.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new upDataEvent("finishPay"));
            } else {
                ToastUtil.showToastOnce(this, "支付失败");
            }
        }
        // Finishes after every answer, handled or not, so the activity never stays on screen
        // afterwards.
        finish();
    }
}
