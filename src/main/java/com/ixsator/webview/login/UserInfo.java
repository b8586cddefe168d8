/*
 * Immutable holder for the four fields LoginApi reads from ShareSDK's PlatformDb and forwards to
 * ThreeLogin; values are stored as given, nulls included.
 */
package com.ixsator.webview.login;

/**
 * The user a platform signed in: id (openid), name, avatar url and gender.
 */
public class UserInfo {
    /**
     * Sent to ThreeLogin as the user id.
     */
    private final String userId;
    private final String userName;
    private final String userIcon;
    private final String userGender;

    public UserInfo(String userId, String userName, String userIcon, String userGender) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }
}
