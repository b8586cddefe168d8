package com.ixsator.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsator.webview.data.service.AbsRemoteAction;
import com.ixsator.webview.data.service.action.LoginAction;
import com.ixsator.webview.moudle.AuthCodeInfo;
import com.ixsator.webview.moudle.smsLoginInfo;
import com.ixsator.webview.utils.PreferencesManager;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import apiserver.ApiServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the tests: the app runs against one API replacement for the whole run (the base-URL
 * setting points every Action at it), and answers arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty(AbsRemoteAction.BASE_URL_PROPERTY, server.baseUrl());
        }
    }

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (answers come back from the server). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs start, which sends a request to path, lets its answer come back (not yet handled), and gives the next request to path no reply. */
    protected static void noReplyToTheSecond(String path, Runnable start) {
        synchronized (server) {
            start.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("no answer came back", System.currentTimeMillis() < end);
            Thread.yield();
        }
        server.answerNext(path, 500, "");
    }

    /** Waits until the primed answer is taken and every answer so far has reached the screens. */
    protected static void answered() {
        Map<?, ?> primed = ReflectionHelpers.getField(server, "answers");
        OkHttpClient client = ReflectionHelpers.callInstanceMethod(app().getDataManger().getFindAction(), "getHttpClient");
        await(() -> primed.isEmpty() && client.dispatcher().runningCallsCount() == 0);
    }

    /** Keeps the server from answering, as a slow server does, until the returned latch is counted down. */
    protected static CountDownLatch holdServer() throws InterruptedException {
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (server) {
                held.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
        held.await();
        return release;
    }

    /** Logs in by SMS code through the app's LoginAction; returns the uid. */
    protected static String login(String mobile) {
        LoginAction login = app().getDataManger().getLoginAction();
        final AuthCodeInfo[] code = new AuthCodeInfo[1];
        login.putAuthCode(mobile, info -> code[0] = info);
        await(() -> code[0] != null);
        final smsLoginInfo[] result = new smsLoginInfo[1];
        login.smsLogin(app(), mobile, server.smsCode(mobile), info -> result[0] = info);
        await(() -> result[0] != null);
        return PreferencesManager.getInstance(app()).get("uid");
    }
}
