/*
 * Shares a video or a goods item through ShareSDK and reports each completed share to the server.
 * getShare and getGoodsShare check the server's share info, then pass its title, content, image
 * and URL to share together with a Report. share opens the platform page. When a share completes,
 * the handling moves to the main thread, shows the loading dialog and runs the Report, which sends
 * the platform's name to the server. reported then dismisses the dialog and toasts the server's
 * message. Errors and cancels only show a toast.
 */
package com.ixsator.webview.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.GoodsAddShareInfo;
import com.ixsator.webview.moudle.GoodsShareInfo;
import com.ixsator.webview.moudle.ShareInfo;
import com.ixsator.webview.moudle.VideoAddShareInfo;
import com.ixsator.webview.onekeyshare.OnekeyShareThemeImpl;
import com.ixsator.webview.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares a video or a goods: shows the share sheet, shares through the platform the user picks
 * and, once the share is done, reports it to the server (type = the platform's name).
 */
public class MyShare {
    /**
     * Created on the first getInstance call and kept, using that caller's application context.
     */
    private static MyShare instance;
    // ShareSDK may call back on a worker thread; the results are handled on the main thread.
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Used for the toasts, which can fire after the share page's screen is gone.
     */
    private final Context appContext;

    private MyShare(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized MyShare getInstance(Context context) {
        if (instance == null) {
            instance = new MyShare(context);
        }
        return instance;
    }

    /** Reports a finished share to the server. */
    private interface Report {
        void report(String platform);
    }

    /**
     * context opens the share page; loadDialog covers the server report after a completed share.
     */
    public void getShare(Context context, ShareInfo info, final LoadingDialog loadDialog,
                         final SelctedAction action, final String videoId, final String uid) {
        // With no info or no data, it shows the server's message or "分享失败" and opens no share
        // page.
        if (info == null || info.getData() == null) {
            ToastUtil.showToastOnce(context, info != null ? info.getMessage() : "分享失败");
            return;
        }
        ShareInfo.DataBean data = info.getData();
        // The Report given here decides which server call follows a completed share; for videos,
        // it is getVideoAddShare.
        share(context, data.getTitle(), data.getContent(), data.getImg(), data.getUrl(), loadDialog, new Report() {
            @Override
            public void report(String platform) {
                // platform is the ShareSDK platform name, such as Wechat.NAME.
                action.getVideoAddShare(videoId, uid, platform, new SelctedAction.VideoAddShareListener() {
                    @Override
                    public void VideoAddShareListener(VideoAddShareInfo result) {
                        // A null result still dismisses the dialog but shows no toast.
                        reported(loadDialog, result != null ? result.getMessage() : null);
                    }
                });
            }
        });
    }

    /**
     * Follows the same flow as getShare, but reports to the goods share endpoint.
     */
    public void getGoodsShare(Context context, GoodsShareInfo info, final LoadingDialog loadDialog,
                              final ShopAction action, final String goodsId, final String uid) {
        if (info.getData() == null) {
            ToastUtil.showToastOnce(context, info.getMessage());
            return;
        }
        GoodsShareInfo.DataBean data = info.getData();
        share(context, data.getTitle(), data.getContent(), data.getImg(), data.getUrl(), loadDialog, new Report() {
            @Override
            public void report(String platform) {
                // This call takes platform, uid and goodsId in that order, unlike the video call.
                action.getAddGoodsShare(platform, uid, goodsId, new ShopAction.GoodsAddShareListener() {
                    @Override
                    public void GoodsAddShareListener(GoodsAddShareInfo result) {
                        reported(loadDialog, result != null ? result.getMessage() : null);
                    }
                });
            }
        });
    }

    private void share(Context context, String title, String text, String img, String url,
                       final LoadingDialog loadDialog, final Report report) {
        // The same parameters go to whichever platform the user picks.
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(img);
        params.setUrl(url);
        PlatformActionListener callback = new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
                // ShareSDK may call back off the main thread, and the dialog must be shown on the
                // main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shown only after a completed share; reported dismisses it once the
                        // server answers.
                        loadDialog.show();
                        report.report(platform.getName());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // Errors and cancels show a toast only: no report is sent and the dialog is never
                // shown.
                toast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                toast("分享已取消");
            }
        };
        // The share theme receives Wechat, QQ and SinaWeibo as the platforms to offer.
        new PlatformPagePort(new OnekeyShareThemeImpl(params, callback, Wechat.NAME, QQ.NAME, SinaWeibo.NAME)).show(context);
    }

    private void reported(LoadingDialog loadDialog, String message) {
        loadDialog.dismiss();
        // A null message dismisses the dialog without a toast.
        if (message != null) {
            ToastUtil.showToastOnce(appContext, message);
        }
    }

    /**
     * Posts to the main thread because the ShareSDK error and cancel callbacks may arrive on a
     * worker thread.
     */
    private void toast(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToastOnce(appContext, message);
            }
        });
    }
}
