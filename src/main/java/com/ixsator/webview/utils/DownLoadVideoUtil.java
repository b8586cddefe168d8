/*
 * Downloads a video URL into the public Movies folder under a time-stamped .mp4 name. The download
 * runs through OkHttp's asynchronous enqueue, so downloadVideo returns at once. On success, the
 * file is handed to the media scanner and a toast shows its path. On any failure, the partial file
 * is deleted and "下载失败" is shown; toasts from the callbacks go through a main-thread handler.
 */
package com.ixsator.webview.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a video from its URL into the public Movies folder, then adds it to the media library.
 * The user is told by toasts when the download starts and ends.
 */
public class DownLoadVideoUtil {
    /**
     * Created on the first getDownVideoUtil call; later calls return the same object, so all
     * downloads share one OkHttpClient.
     */
    private static DownLoadVideoUtil sInstance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownLoadVideoUtil getDownVideoUtil() {
        if (sInstance == null) {
            sInstance = new DownLoadVideoUtil();
        }
        return sInstance;
    }

    public void downloadVideo(String url, Context context) {
        // The application context is kept because the callbacks run after the calling screen may
        // be gone.
        final Context app = context.getApplicationContext();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Creates the Movies folder when it is missing; the result is not checked.
        dir.mkdirs();
        final File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        ToastUtil.showToastOnce(app, "开始下载");
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Removes the partial or empty file left behind when a download fails.
                file.delete();
                toast(app, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The output file is opened before the status check, so a non-success status is
                // thrown as an IOException into the same catch.
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    // By the time this runs, try-with-resources has closed both streams, and
                    // onFailure then deletes the file and toasts.
                    onFailure(call, e);
                    return;
                }
                // Adds the finished file to the media library so gallery apps can list it.
                MediaScannerConnection.scanFile(app, new String[]{file.getAbsolutePath()}, null, null);
                toast(app, "视频已保存到" + file.getAbsolutePath());
            }
        });
    }

    /** OkHttp calls back on its own thread; toasts must be shown on the main thread. */
    private void toast(final Context context, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToastOnce(context, text);
            }
        });
    }
}
