/*
 * Portrait version of the platform list page. It asks for portrait orientation before the
 * inherited page setup runs, and it gives the base page a portrait adapter for the platform cells.
 */
package com.ixsator.webview.onekeyshare.themes.classic.port;

import com.ixsator.webview.onekeyshare.OnekeyShareThemeImpl;
import com.ixsator.webview.onekeyshare.themes.classic.PlatformPage;
import com.ixsator.webview.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 竖版的平台列表页面
 */
public class PlatformPagePort extends PlatformPage {
    /**
     * 构造器
     *
     * @param theme 分享的主题
     */
    public PlatformPagePort(OnekeyShareThemeImpl theme) {
        super(theme);
    }

    /**
     * 创建时调用
     */
    public void onCreate() {
        // The orientation request comes before super.onCreate(), so it is already in place when
        // the inherited setup runs.
        requestPortraitOrientation();
        super.onCreate();
    }

    /**
     * 获取适配器
     *
     * @param cells 用于存放平台数据的容器
     */
    protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
        // The adapter gets this page and the cells list, so it works on the same data the base
        // page fills.
        return new PlatformPageAdapterPort(this, cells);
    }

}
