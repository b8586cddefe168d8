package com.ixsator.webview.login;

import java.util.HashMap;

/**
 * Hears a third-party sign-in. onLogin returns true when the caller has finished the login
 * itself; otherwise onRegister is asked whether to register the user with the server.
 */
public interface OnLoginListener {
    boolean onLogin(String platform, HashMap<String, Object> res);

    boolean onRegister(UserInfo info);
}
