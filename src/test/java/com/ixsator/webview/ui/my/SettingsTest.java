/*
 * Checks SetUpActivity and SuggestionActivity. On the settings screen it covers the cache size
 * label and clearing, and the info-page entries. On the feedback form it covers validation and
 * sending. Each step is driven by taps through Screens and checked against the UI, the cache
 * directory, toasts and the test server. The last test scripts failing answers to check that
 * dialogs close and both screens stay.
 */
package com.ixsator.webview.ui.my;

import static com.ixsator.webview.ui.my.Screens.launch;
import static com.ixsator.webview.ui.my.Screens.myTab;
import static com.ixsator.webview.ui.my.Screens.next;
import static com.ixsator.webview.ui.my.Screens.tap;
import static com.ixsator.webview.ui.my.Screens.text;
import static com.ixsator.webview.ui.my.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: clearing the cache and the info pages; sending feedback. */
public class SettingsTest extends AppTest {
    private static final String BROKEN = "{\"code\":"; // an answer cut short: the request fails

    @Test
    public void clearingTheCacheShowsItsSizeBeforeAndAfter() throws Exception {
        // A file in a subdirectory checks that nested files are counted. 50 * 1024 bytes shows as
        // 50.00KB.
        File junk = new File(app().getCacheDir(), "image_cache/junk.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[50 * 1024]);
        }
        // The label is expected to be filled right after setup, with no tap.
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals("50.00KB", text(setUp, R.id.text_clear));

        tap(setUp, R.id.ll_clearImg);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Clearing runs behind a ProgressDialog, which must already be showing when the tap
        // returns.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        await(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        // An empty cache reads 0K, which is a different format from the non-empty 50.00KB.
        assertEquals("0K", text(setUp, R.id.text_clear));
        assertFalse(junk.exists());
        assertFalse(progress.isShowing());
    }

    @Test
    public void clearingEndsEvenWhenTheCacheFillsAgainMeanwhile() throws Exception {
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[1024]);
        }
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        tap(setUp, R.id.ll_clearImg);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits until the first file is gone, then writes a new one while the dialog is still up.
        await(() -> !junk.exists());
        // an image is cached while the clearing waits
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "image.bin"))) {
            out.write(new byte[20 * 1024]);
        }
        await(() -> !progress.isShowing());
        // The dialog still closes, and the label is taken from what exists when clearing ends: the
        // 20 KB written meanwhile, shown as 20.00KB.
        assertEquals("20.00KB", text(setUp, R.id.text_clear));
    }

    @Test
    public void infoPagesOpenFromSettings() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Each row holds the entry id, the type extra passed to UserProcolor, and the title
        // expected both on the entry's first child and on the loaded page.
        Object[][] served = {{R.id.ll_protocol, "1", "用户协议"}, {R.id.ll_video_Statement, "2", "视频声明"}, {R.id.ll_leave, "3", "留言须知"}};
        for (Object[] page : served) {
            assertEquals(page[2], text(((ViewGroup) setUp.findViewById((Integer) page[0])).getChildAt(0)));
            tap(setUp, (Integer) page[0]);
            UserProcolor shown = next(setUp, UserProcolor.class);
            assertEquals(page[1], shown.getIntent().getStringExtra("type"));
            // The title arrives with the served page, so it is awaited. The body must then start
            // with the same title.
            await(() -> text(shown, R.id.base_toolbar_title).equals(page[2]));
            assertTrue(text(shown, R.id.text).startsWith((String) page[2]));
        }
        // These screens set their title locally, so they are checked without waiting.
        Object[][] fixed = {{R.id.ll_shop, CommodityActivity.class, "商品条款"}, {R.id.ll_WX, FollowWXActivity.class, "关注微信"},
                {R.id.ll_callMe, CallMeActivity.class, "联系我们"}};
        for (Object[] page : fixed) {
            tap(setUp, (Integer) page[0]);
            // The cast is unchecked because the array holds Object.
            @SuppressWarnings("unchecked")
            Activity shown = next(setUp, (Class<? extends Activity>) page[1]);
            assertEquals(page[2], text(shown, R.id.base_toolbar_title));
        }
    }

    @Test
    public void feedbackIsSentOnlyWithTextAndEmail() {
        String uid = login("13500090021");
        MainActivity main = launch();
        tap(myTab(main).findViewById(R.id.ll_suggestion));
        SuggestionActivity form = next(main, SuggestionActivity.class);

        // Fields are checked in order, content first and then email, and each missing field gives
        // its own toast.
        tap(form, R.id.text_suggestion);
        assertEquals("请输入您要反馈的问题", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_content, "视频加载有点慢");
        tap(form, R.id.text_suggestion);
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
        // The count is taken just before the valid send, so exactly one new entry can be asserted.
        int sent = server.feedback().size();
        type(form, R.id.ed_email, "me@example.com");
        tap(form, R.id.text_suggestion);
        await(form::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> all = server.feedback();
        assertEquals(sent + 1, all.size());
        // The newest entry is expected last.
        Map<String, Object> mine = all.get(all.size() - 1);
        assertEquals(uid, mine.get("uid"));
        assertEquals("视频加载有点慢", mine.get("content"));
        assertEquals("me@example.com", mine.get("email"));
    }

    @Test
    public void signOutAndFeedbackCloseTheirDialogAndStayWhenARequestFails() {
        login("13500090022");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        server.answerNext("api/Login/logout", 200, BROKEN);
        tap(setUp, R.id.text_exit);
        closes();
        // A failed logout leaves the button text unchanged.
        assertEquals("退出登录", text(setUp, R.id.text_exit));

        SuggestionActivity form = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        type(form, R.id.ed_content, "视频加载有点慢");
        type(form, R.id.ed_email, "me@example.com");
        server.answerNext("api/member/addmsg", 200, BROKEN);
        tap(form, R.id.text_suggestion);
        closes();
        assertFalse(form.isFinishing());
    }

    /** The dialog shown last, once it has closed. */
    private static void closes() {
        // The dialog is captured before waiting, so a dialog shown later cannot replace the one
        // being checked.
        Dialog shown = ShadowDialog.getLatestDialog();
        await(() -> !shown.isShowing());
    }
}
