package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's store of the signed-in user (the SDK is not served by any registry
 * here). No sign-in service is reached, so it is never filled and every value is null.
 */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;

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
