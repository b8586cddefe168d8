/*
 * Builds the HTTP stack once and hands out one instance of each Action, all sharing the same
 * OkHttpClient and so the same interceptor and timeouts. init reads the saved userToken from
 * preferences, wraps it in an AccessTokenInterceptor, sets a 15 s connect and 30 s read timeout,
 * and passes the client to the private constructor, which creates every Action. The getters only
 * return these fixed instances.
 */
package com.ixsator.webview.data.service;

import android.content.Context;

import com.ixsator.webview.data.service.action.FindAction;
import com.ixsator.webview.data.service.action.LoginAction;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.data.service.action.UsedCarAction;
import com.ixsator.webview.utils.PreferencesManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 数据仓库: one OkHttpClient, carrying the stored userToken, shared by all Actions.
 */
public class DataManger {
    private final LoginAction mLoginAction;
    private final MyAction mMyAction;
    private final ShopAction mShopAction;
    private final SelctedAction mSelctedAction;
    private final UsedCarAction mUsedCarAction;
    private final FindAction mFindAction;

    /**
     * Private, so init is the only way to get one; every Action receives the same client.
     */
    private DataManger(OkHttpClient client) {
        mLoginAction = new LoginAction(client);
        mMyAction = new MyAction(client);
        mShopAction = new ShopAction(client);
        mSelctedAction = new SelctedAction(client);
        mUsedCarAction = new UsedCarAction(client);
        mFindAction = new FindAction(client);
    }

    public static DataManger init(Context context) {
        // Read once at init; a null or empty value means the interceptor adds no userToken header.
        String token = PreferencesManager.getInstance(context).get("userToken");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AccessTokenInterceptor(token))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new DataManger(client);
    }

    public LoginAction getLoginAction() {
        return mLoginAction;
    }

    public MyAction getMyAction() {
        return mMyAction;
    }

    public ShopAction getShopAction() {
        return mShopAction;
    }

    public SelctedAction getSelctedAction() {
        return mSelctedAction;
    }

    public UsedCarAction getUsedCarAction() {
        return mUsedCarAction;
    }

    public FindAction getFindAction() {
        return mFindAction;
    }
}
