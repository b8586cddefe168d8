package com.ixsator.webview.data.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's token as the "userToken" header; nothing is sent while it is empty.
 */
public class AccessTokenInterceptor implements Interceptor {
    private volatile String mToken;

    public AccessTokenInterceptor(String token) {
        mToken = token;
    }

    public void updateToken(String token) {
        mToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = mToken;
        if (token != null && token.length() > 0) {
            request = request.newBuilder().header("userToken", token).build();
        }
        return chain.proceed(request);
    }
}
