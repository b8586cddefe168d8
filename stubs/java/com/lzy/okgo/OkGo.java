package com.lzy.okgo;

import android.app.Application;

/**
 * Stand-in for OkGo 3.x (not served by any registry here). The app only initialises it; its
 * requests all go through Retrofit.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }
}
