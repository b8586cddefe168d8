package com.ixsator.webview.onekeyshare;

import java.util.ArrayList;
import java.util.Arrays;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * What the share sheet works on: the platforms it lists, the content to share and the callback
 * that hears how the share ended.
 */
public class OnekeyShareThemeImpl {
    private final Platform.ShareParams params;
    private final PlatformActionListener callback;
    private final ArrayList<Object> platforms;

    public OnekeyShareThemeImpl(Platform.ShareParams params, PlatformActionListener callback, String... platformNames) {
        this.params = params;
        this.callback = callback;
        this.platforms = new ArrayList<Object>(Arrays.asList(platformNames));
    }

    /** The platform names, one cell each. */
    public ArrayList<Object> getPlatforms() {
        return new ArrayList<Object>(platforms);
    }

    /** Shares the content through the named platform. */
    public void share(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }
}
