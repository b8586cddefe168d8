/*
 * Runs an Alipay payment through the SDK's PayTask and reacts to the result through a Handler.
 * zhifubaoPay calls payV2 on a new thread because that call blocks, then posts the returned map to
 * the Handler. On a "9000" status the Handler opens PaySuccessActivity and finishes the current
 * Activity. Any status other than "8000" shows a failure toast and finishes the Activity, while
 * "8000" is left alone. A single shared instance keeps the Context most recently passed to
 * getInstance, so the payment and its result both use whichever Activity called last.
 */
package com.ixsator.webview.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ixsator.webview.ui.my.PaySuccessActivity;

import java.util.Map;

public class ZhiFuBaoPayUtils {
    private Context context;
    private static ZhiFuBaoPayUtils instance = null;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private ZhiFuBaoPayUtils(Context context){
        this.context = context;
    }
    /**
     * Each call hands over the paying Activity, which the result then closes or redirects from;
     * the casts below need it to be an Activity.
     */
    public static ZhiFuBaoPayUtils getInstance(Context context){
        if (instance == null){
            instance = new ZhiFuBaoPayUtils(context);
        }
        // The context is replaced on every call, so the single instance follows the current
        // Activity rather than the first one that asked for it.
        instance.context = context;
        return instance;
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in zhifubaoPay, which is why the cast
                    // is unchecked.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent mintent = new Intent();
                        mintent.setClass(context, PaySuccessActivity.class);
                        ((Activity) context).finish();
                        // The paying Activity is finished before the success screen starts, so
                        // back navigation from that screen does not return to it.
                        context.startActivity(mintent);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，此时不做处理
                        if (!TextUtils.equals(resultStatus, "8000")) {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            ((Activity) context).finish();
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 支付宝支付
     *payinfo服务器返回的签名字符串
     */
    public void zhifubaoPay(final Object payInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask takes an Activity, so the stored context must be one; payV2 blocks this
                // worker thread until the payment flow returns.
                PayTask alipay = new PayTask((Activity) context);
                // payInfo is sent as its toString() result, so the caller must pass the signed
                // order string or an object whose text form is that string.
                Map<String, String> result = alipay.payV2(payInfo.toString(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to the Handler moves result handling, including the toast and the
                // Activity changes, off this worker thread.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
