/*
 * Checks that starting the application shares one HTTP client between the login and shop actions,
 * and that this client puts the token stored in preferences into the userToken header of its
 * requests.
 */
package com.ixsator.webview.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ixsator.webview.MyApplication;
import com.ixsator.webview.utils.PreferencesManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startSharesOneClientCarryingTheStoredToken() throws Exception {
        // The cast only works when the manifest's application class is MyApplication, which
        // Robolectric instantiates before the test runs.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The token is written before onCreate runs again, so the client set up during that call
        // can carry it.
        PreferencesManager.getInstance(app).put("userToken", "stored-token");
        app.onCreate();
        assertSame(app, MyApplication.getInstance());

        DataManger dataManger = app.getDataManger();
        OkHttpClient client = dataManger.getLoginAction().getHttpClient();
        assertSame(client, dataManger.getShopAction().getHttpClient());

        final String[] sent = new String[1];
        // newBuilder copies the shared client's interceptors, and this one is added after them. It
        // therefore sees the request with any header they set, and it answers with a canned 200 so
        // nothing reaches the network.
        OkHttpClient capturing = client.newBuilder().addInterceptor(chain -> {
            sent[0] = chain.request().header("userToken");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
        }).build();
        // Port 1 on loopback is never contacted because the interceptor answers first. close
        // releases the response body.
        capturing.newCall(new Request.Builder().url("http://127.0.0.1:1/").build()).execute().close();
        assertEquals("stored-token", sent[0]);
    }
}
