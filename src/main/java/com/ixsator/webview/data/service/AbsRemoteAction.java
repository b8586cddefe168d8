package com.ixsator.webview.data.service;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the Actions: every service is built on the one shared client.
 */
public abstract class AbsRemoteAction {
    /**
     * A base URL that serves every Action in place of the one the code gives (e.g. a local
     * replacement of the API for tests and local runs).
     */
    public static final String BASE_URL_PROPERTY = "ixsator.api.baseUrl";

    private final OkHttpClient mHttpClient;

    protected AbsRemoteAction(OkHttpClient httpClient) {
        mHttpClient = httpClient;
    }

    protected <T> T createService(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .client(mHttpClient)
                // Answers are handed to the listeners on the main thread, which touch views.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    protected OkHttpClient getHttpClient() {
        return mHttpClient;
    }
}
