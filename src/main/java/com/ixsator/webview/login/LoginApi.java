/*
 * Runs a third-party sign-in in two steps: login asks ShareSDK to authorise the chosen platform
 * with this object as listener, and onComplete, moved onto the main thread, reads the platform's
 * stored user into a UserInfo. A set OnLoginListener may take over; otherwise register sends the
 * user to LoginAction.ThreeLogin and, on code 200, posts an upDataEvent on EventBus and calls
 * myfinish. The setters must run before login: platform is needed at once, and without loginAction
 * and loadDialog register silently does nothing.
 */
package com.ixsator.webview.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixsator.webview.data.service.action.LoginAction;
import com.ixsator.webview.moudle.ThreeLoginInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

/**
 * Third-party sign-in: authorises the chosen platform through ShareSDK, then logs the platform's
 * user in with the server (LoginAction.ThreeLogin). If authorisation fails or is cancelled the
 * user is told and stays logged out.
 */
public class LoginApi implements PlatformActionListener {
    // ShareSDK may call back on a worker thread; everything below runs on the main thread.
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A ShareSDK platform name; login passes it to ShareSDK.getPlatform.
     */
    private String platform;
    private LoginAction loginAction;
    private LoadingDialog loadDialog;
    private myfinish finish;
    private OnLoginListener loginListener;
    /**
     * The application context taken in login and used for toasts; null until login has run.
     */
    private Context context;

    /** Lets the login screen close itself once the server has logged the user in. */
    public interface myfinish {
        void myfinish();
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setLoginAction(LoginAction loginAction) {
        this.loginAction = loginAction;
    }

    public void setDoial(LoadingDialog loadDialog) {
        this.loadDialog = loadDialog;
    }

    public void setfinish(myfinish finish) {
        this.finish = finish;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(Context context) {
        this.context = context.getApplicationContext();
        Platform plat = ShareSDK.getPlatform(platform);
        plat.setPlatformActionListener(this);
        plat.authorize();
    }

    @Override
    public void onComplete(final Platform plat, int action, final HashMap<String, Object> res) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PlatformDb db = plat.getDb();
                UserInfo info = new UserInfo(db.getUserId(), db.getUserName(), db.getUserIcon(), db.getUserGender());
                // Short-circuit: true from onLogin skips registration; otherwise onRegister
                // decides, and false from it also skips. With no listener, register always runs.
                // E.g. onLogin false, onRegister true leads to register.
                if (loginListener != null && (loginListener.onLogin(plat.getName(), res) || !loginListener.onRegister(info))) {
                    return;
                }
                register(plat.getName(), info);
            }
        });
    }

    // Logs the platform's user in with the server; the platform name is sent as the type.
    private void register(String type, UserInfo info) {
        // Without either one, no request is sent and no dialog is shown.
        if (loginAction == null || loadDialog == null) {
            return;
        }
        loadDialog.show();
        loginAction.ThreeLogin(loadDialog, context, info.getUserGender(), type, info.getUserIcon(),
                info.getUserId(), info.getUserName(), new LoginAction.threeLoginListener() {
                    @Override
                    public void threeLoginListener(ThreeLoginInfo result) {
                        // A null result does nothing here; any code other than 200 shows the
                        // server's message as a toast.
                        if (result != null && result.getCode() == 200) {
                            EventBus.getDefault().post(new upDataEvent("upData"));
                            if (finish != null) {
                                finish.myfinish();
                            }
                        } else if (result != null) {
                            ToastUtil.showToastOnce(context, result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onError(Platform plat, int action, final Throwable t) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If t.getMessage() is null, the toast reads the prefix followed by "null".
                ToastUtil.showToastOnce(context, "授权失败：" + t.getMessage());
            }
        });
    }

    @Override
    public void onCancel(Platform plat, int action) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToastOnce(context, "授权已取消");
            }
        });
    }
}
