/*
 * Tests the version check MainActivity runs on launch. The test sets the server's version record,
 * launches the app and finds the update offer among shown dialogs by its text_banben view.
 * Accepting the offer queues a request in Robolectric's DownloadManager shadow. The app then polls
 * progress on a thread, recognised here by a queryDownloadProgress stack frame, and each test sets
 * the shadow request's status to end that polling. The After method puts the record back to 2.0
 * for later tests that launch MainActivity.
 */
package com.ixsator.webview.ui.my;

import static com.ixsator.webview.ui.my.Screens.launch;
import static com.ixsator.webview.ui.my.Screens.tap;
import static com.ixsator.webview.ui.my.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.utils.DownloadDialog;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

/** The update check at start: MainActivity asks the server's version record and offers the update. */
public class UpdateTest extends AppTest {

    @After
    public void restoreTheVersionRecord() {
        server.setVersion("2.0", "<p>新版本：修复已知问题，体验更流畅。</p>");
    }

    @Test
    public void aDifferentServerVersionOffersTheUpdateWhichDownloadsTheFile() {
        // Version 1.0 gets no offer. Nothing can be awaited for a missing dialog, so a full second
        // passes before the check.
        server.setVersion("1.0", "<p>当前版本</p>");
        launch();
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
        assertNull(updateDialog());

        server.setVersion("1.1", "<p>修复播放卡顿</p>");
        launch();
        await(() -> updateDialog() != null);
        Dialog offer = updateDialog();
        assertEquals("1.1", text(offer.findViewById(R.id.text_banben)));
        // The HTML record is shown as text without its p tags, then trimmed.
        assertEquals("修复播放卡顿", text(offer.findViewById(R.id.tv_message)).trim());

        tap(offer.findViewById(R.id.btn_ok));
        // The offer closes as soon as OK is tapped, before the download is queued.
        assertFalse(offer.isShowing());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        await(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = downloads.getRequest(0);
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        // The apk comes from the server's base URL and is saved as cheyin_android.apk in the
        // public Downloads directory.
        assertEquals(server.baseUrl() + "apk/app-release.apk", shadow.getUri().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "cheyin_android.apk").getPath(),
                shadow.getDestination().getPath());
        shadow.setStatus(DownloadManager.STATUS_FAILED); // ends the app's progress polling
        await(() -> Thread.getAllStackTraces().values().stream().noneMatch(
                trace -> Arrays.stream(trace).anyMatch(frame -> frame.getMethodName().equals("queryDownloadProgress"))));
    }

    @Test
    public void aFailedSecondCheckStartsNoDownload() {
        server.setVersion("1.1", "<p>修复播放卡顿</p>");
        launch();
        await(() -> updateDialog() != null);
        // OK triggers a second check, which fails here with 500. After a one-second wait, no
        // download may have been queued.
        server.answerNext("api/member/checkupdate", 500, "");
        tap(updateDialog().findViewById(R.id.btn_ok));
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void aDownloadRemovedFromTheNotificationEndsThePolling() {
        ShadowDownloadManager downloads = acceptTheOffer();
        // while it waits, a pending download is polled a few times a second, not in a loop that floods the main thread
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_PENDING);
        long until = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < until) Thread.yield();
        int queued = 0;
        // Walks the main looper's message list by reflection (mMessages, then each next) to count
        // queued messages. Fewer than 20 after a second shows that the polling rate is bounded.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) queued++;
        assertTrue("queued " + queued, queued < 20);
        ((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).remove(shadowOf(downloads.getRequest(0)).getId());
        await(UpdateTest::pollingEnded);
    }

    @Test
    public void aDownloadFirstSeenRunningOrDoneNeedsNoPendingStep() {
        ShadowDownloadManager.ShadowRequest download = shadowOf(acceptTheOffer().getRequest(0));
        download.setStatus(DownloadManager.STATUS_RUNNING);
        // Its progress is posted to the main thread on every poll: stop it once the first is queued.
        long end = System.currentTimeMillis() + 10000;
        // Spins until the main looper has something queued, or 10 seconds pass.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // Success must end polling even though no pending status was ever seen, and no
        // DownloadDialog may stay showing.
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        await(UpdateTest::pollingEnded);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Offers version 1.1 and taps its OK: the download is queued (its status not yet set). */
    private static ShadowDownloadManager acceptTheOffer() {
        server.setVersion("1.1", "<p>修复播放卡顿</p>");
        launch();
        await(() -> updateDialog() != null);
        tap(updateDialog().findViewById(R.id.btn_ok));
        ShadowDownloadManager downloads = downloads();
        await(() -> downloads.getRequestCount() == 1);
        return downloads;
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** No thread polls a download's progress any more. */
    private static boolean pollingEnded() {
        // Scans every live thread's stack for a queryDownloadProgress frame.
        return Thread.getAllStackTraces().values().stream().noneMatch(
                trace -> Arrays.stream(trace).anyMatch(frame -> frame.getMethodName().equals("queryDownloadProgress")));
    }

    /** The update offer (genxin_dialog) if one is showing. */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // text_banben tells the update dialog apart from any other dialog shown.
            if (d.isShowing() && d.findViewById(R.id.text_banben) != null) {
                return d;
            }
        }
        return null;
    }
}
