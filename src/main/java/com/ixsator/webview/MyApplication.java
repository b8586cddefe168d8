/*
 * Application subclass that, on process start, stores itself in a static field, builds the shared
 * data manager, then starts the Mob, JPush and OkGo libraries.
 */
package com.ixsator.webview;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.ixsator.webview.data.service.DataManger;
import com.lzy.okgo.OkGo;
import com.mob.MobSDK;

public class MyApplication extends Application {

    public static MyApplication mInstance;

    protected DataManger mDataManager;
    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;

        // 初始化数据仓库
        initDataManager();

        MobSDK.init(getApplicationContext());
        JPushInterface.init(this); //初始化极光推送
        // getInstance() returns mInstance, so this depends on the assignment at the top of
        // onCreate having already run.
        OkGo.getInstance().init(getInstance());

    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public DataManger getDataManger() {
        return mDataManager;
    }

    private void initDataManager() {
        mDataManager = DataManger.init(this);
    }

}
