/*
 * Runs the video features end to end under Robolectric: the launcher's video home, month and
 * category lists, SelectedDetailsActivity with its comment panel and reply thread, search, the
 * find tab and the screens each leads to. The helpers open screens from intents the previous
 * screen queued, find rows by scrolling a RecyclerView item by item, and seed comments and likes
 * directly through SelctedAction so the screen under test loads prepared server data. Failure
 * tests script replies with server.answerNext, hold requests with the latch from holdServer, and
 * then check that loading dialogs and spinners end while the screen stays open. Login state is
 * switched mid-test by login and by writing uid and userToken into PreferencesManager.
 */
package com.ixsator.webview.ui.selected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.CommentListInfo;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.ui.fragment.ShoppingFragmentV2;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.my.VipActivity;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.ui.usedcar.SearchCarActivity;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.slidetoppanel.SlideBottomPanel;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Videos, comments and discovery (jobs 9-22), run from the launcher or the screen a user reaches. */
public class VideoJobsTest extends AppTest {

    // ---- helpers ----

    /** Starts the launcher past the guide. */
    static MainActivity launch() {
        PreferencesManager.getInstance(app()).put("isFirst", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, String key, String value) {
        // setup() runs the activity through create, start and resume, with the single string extra
        // in its Intent.
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtra(key, value)).setup().get();
    }

    /** Starts the activity the given one asked for, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the queued intent, so a second call sees the start after
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The queued Intent itself is passed on so the new screen reads the extras its caller set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void assertStarted(Activity from, Class<?> type) {
        // Same check as next without starting the target, for screens the test only needs to
        // reach.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    static void awaitStarted(Activity from, Class<?> type) {
        // peekNextStartedActivity leaves the intent queued so assertStarted can still consume and
        // check it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertStarted(from, type);
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    static TextView text(View root, String text) {
        // Depth-first, pre-order: the first shown match in child order wins, and contains is used,
        // so row(list, "期") at the category check matches any title holding 期; isShown skips views
        // that are hidden or sit under a hidden parent.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Scrolls the list to each row in turn and returns the first row showing the text, or null. */
    static View row(RecyclerView list, String text) {
        // Before the first load sets an adapter there are no rows, so null is returned and
        // awaitRow simply retries.
        if (list.getAdapter() == null) return null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only bound rows have holders, so each position is scrolled to and the main looper
            // idled to lay it out before findViewHolderForAdapterPosition is asked; positions are
            // tried from 0 upward.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A position scrolled past but not laid out yields a null holder and is skipped.
            if (holder != null && text(holder.itemView, text) != null) return holder.itemView;
        }
        return null;
    }

    static View awaitRow(RecyclerView list, String text) {
        final View[] found = new View[1];
        // The assignment inside the condition keeps the row found on the successful poll for the
        // return.
        await(() -> (found[0] = row(list, text)) != null);
        return found[0];
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.main_recyclerView);
    }

    static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void awaitText(Activity activity, int id, String text) {
        await(() -> text.equals(textOf(activity, id)));
    }

    /** Taps a view once the previous tap has settled (ButterKnife drops a tap within the same frame). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the latest dialog to hold the view with this id. */
    static Dialog awaitDialog(int id) {
        // The latest dialog may still be one from an earlier step, so it must also be showing and
        // contain the wanted id; for example awaitDialog(R.id.hu_comment_text) waits for the
        // comment input dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the comment dialog that just opened and presses send. */
    static void send(String text) {
        // Whichever dialog holds hu_comment_text is used, so the same helper sends new comments,
        // replies in the list and replies in the thread.
        Dialog dialog = awaitDialog(R.id.hu_comment_text);
        ((EditText) dialog.findViewById(R.id.hu_comment_text)).setText(text);
        dialog.findViewById(R.id.hu_comment_send).performClick();
    }

    static SelectedDetailsActivity details(String videoId) {
        SelectedDetailsActivity details = start(SelectedDetailsActivity.class, "videoId", videoId);
        // The title holding "第N期" for video N marks the detail load as finished; details("3")
        // waits for "第3期" before returning.
        await(() -> textOf(details, R.id.text_title_selected_video_details).contains("第" + videoId + "期"));
        return details;
    }

    /** Opens the comment panel of the video screen and returns its main list. */
    static RecyclerView comments(SelectedDetailsActivity details) {
        // ll_showTalk toggles the panel, so calling this on an open panel closes it; the idle lets
        // the panel's list be created before it is returned.
        details.findViewById(R.id.ll_showTalk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return details.findViewById(R.id.circler_recyclerview);
    }

    /** Posts a comment through the panel as the logged-in user. */
    static void postComment(SelectedDetailsActivity details, String text) {
        RecyclerView list = comments(details);
        details.findViewById(R.id.commenttext_miss).performClick();
        send(text);
        // Returns only once the new comment is a row of the list, so callers can look it up
        // without waiting again.
        awaitRow(list, text);
    }

    /** Sends one request through an Action and waits for its answer. */
    static void call(Consumer<Runnable> request) {
        boolean[] done = new boolean[1];
        // The Runnable is handed to the request, whose callback runs it; the flag is then polled
        // so each call finishes before the next starts.
        request.accept(() -> done[0] = true);
        await(() -> done[0]);
    }

    /** Adds a comment to the video as the logged-in user, or a reply when parent is given; returns its id. */
    static String comment(String videoId, String parent, String text) {
        SelctedAction videos = app().getDataManger().getSelctedAction();
        // The uid comes from preferences, so a login must precede this call.
        String uid = PreferencesManager.getInstance(app()).get("uid");
        if (parent == null) {
            call(done -> videos.addCommentlist(text, videoId, uid, info -> done.run()));
        } else {
            call(done -> videos.replayerComment("", uid, videoId, "2", parent, text, info -> done.run()));
        }
        CommentListInfo[] list = new CommentListInfo[1];
        // The id is found by matching text among up to "50" comments of page "1", so each text
        // must be unique on its video or the first match wins; a missing text throws
        // AssertionError.
        videos.Commentlist("50", "1", videoId, uid, info -> list[0] = info);
        await(() -> list[0] != null);
        for (CommentListInfo.DataBean c : list[0].getData()) {
            if (text.equals(c.getC_content())) return c.getC_id();
        }
        throw new AssertionError("no comment " + text);
    }

    /** Likes a comment as the logged-in user. */
    static void like(String commentId) {
        SelctedAction videos = app().getDataManger().getSelctedAction();
        String uid = PreferencesManager.getInstance(app()).get("uid");
        call(done -> videos.getCommentLike("", uid, commentId, "", info -> done.run()));
    }

    /** The alive timer threads. */
    static Set<Thread> timers() {
        // java.util.Timer names its thread "Timer-" plus a number, so this set counts the live
        // timers the video screen has started.
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getName().startsWith("Timer-")) timers.add(t);
        }
        return timers;
    }

    /** Pulls the list down: the spinner shows and the screen's listener runs, as at the pull's end. */
    static void pull(SwipeRefreshLayout refresh) throws Exception {
        // setRefreshing does not notify the listener, so mListener is read by reflection and
        // onRefresh called directly; a missing field makes getDeclaredField throw.
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    // ---- jobs ----

    @Test
    public void videoHomeShowsItsSectionsAndOpensAVideo() {
        MainActivity main = launch();
        RecyclerView list = list(main);
        // Each section heading must appear somewhere in the list; awaitRow scrolls for it rather
        // than needing it on screen.
        awaitRow(list, "今日推荐");
        awaitRow(list, "#宝马");
        awaitRow(list, "#音响");
        awaitRow(list, "本周精选");
        // img_alph is the tappable cover inside the row that shows "第6期".
        awaitRow(list, "第6期").findViewById(R.id.img_alph).performClick();
        SelectedDetailsActivity details = next(main, SelectedDetailsActivity.class);
        await(() -> textOf(details, R.id.text_title_selected_video_details).contains("第6期"));
    }

    @Test
    public void monthPicksOpenFromTheWeekFooterAndOpenAVideo() {
        MainActivity main = launch();
        // The "查看更多" row itself is clicked, not a view inside it.
        awaitRow(list(main), "查看更多").performClick();
        VideoMonthListActivity month = next(main, VideoMonthListActivity.class);
        awaitRow(list(month), "第20期").findViewById(R.id.img_alph).performClick();
        SelectedDetailsActivity details = next(month, SelectedDetailsActivity.class);
        await(() -> textOf(details, R.id.text_title_selected_video_details).contains("第20期"));
    }

    @Test
    public void brandsOpenACategoryWhoseVideosOpen() {
        MainActivity main = launch();
        // brandHead_ll is the header view of the row containing "品牌".
        awaitRow(list(main), "品牌").findViewById(R.id.brandHead_ll).performClick();
        VideoCategoryActivity brands = next(main, VideoCategoryActivity.class);
        awaitText(brands, R.id.base_toolbar_title, "全部品牌");
        awaitRow(list(brands), "奔驰").findViewById(R.id.img_video_category_item).performClick();
        ClassifcationActivity category = next(brands, ClassifcationActivity.class);
        awaitRow(list(category), "奔驰频道");
        awaitRow(list(category), "第12期").findViewById(R.id.img_alph).performClick();
        SelectedDetailsActivity details = next(category, SelectedDetailsActivity.class);
        await(() -> textOf(details, R.id.text_title_selected_video_details).contains("奔驰"));
    }

    @Test
    public void followAndUnfollowACategory() {
        ClassifcationActivity loggedOut = start(ClassifcationActivity.class, "cate_id", "3");
        // Logged out, the follow button starts MyLoginActivity instead of sending a follow.
        awaitRow(list(loggedOut), "+关注").findViewById(R.id.text_classifcation_love).performClick();
        awaitStarted(loggedOut, MyLoginActivity.class);
        // Whatever dialog was shown last must be closed by then, so a redirected follow leaves no
        // dialog up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        login("13700070001");
        // A fresh screen after login so the follow state is loaded for this user.
        ClassifcationActivity category = start(ClassifcationActivity.class, "cate_id", "3");
        awaitRow(list(category), "+关注").findViewById(R.id.text_classifcation_love).performClick();
        awaitToast("关注成功");
        // The same button, now showing "已关注", unfollows, and the row then shows "+关注" again.
        awaitRow(list(category), "已关注").findViewById(R.id.text_classifcation_love).performClick();
        awaitToast("已取消关注");
        awaitRow(list(category), "+关注");
    }

    @Test
    public void watchAVideoAndSwitchToARelatedOne() {
        SelectedDetailsActivity details = details("3");
        ViewGroup related = details.findViewById(R.id.rl_setTransparent);
        // Video 3's related section holds four entries.
        assertEquals(4, related.getChildCount());
        // The first related title is read before the click so the test can wait for the details
        // title to change to it.
        String next = ((TextView) related.getChildAt(0).findViewById(R.id.textTop_video_detail)).getText().toString();
        related.getChildAt(0).findViewById(R.id.rl_video_detail).performClick();
        awaitText(details, R.id.text_title_selected_video_details, next);
        details.findViewById(R.id.full).performClick();
        // The full button asks for landscape through setRequestedOrientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, details.getRequestedOrientation());
    }

    @Test
    public void likeAndUnlikeAVideo() {
        login("13700070002");
        SelectedDetailsActivity details = details("4");
        // The starting count is read from the screen so the test holds whatever count the server
        // starts with; each step expects exactly one more or one fewer.
        int likes = Integer.parseInt(textOf(details, R.id.text_collectionNum_selected_video_details));
        details.findViewById(R.id.ll_collectionNum_selected_video_details).performClick();
        awaitToast("点赞成功");
        assertEquals(String.valueOf(likes + 1), textOf(details, R.id.text_collectionNum_selected_video_details));
        // opened again as liked, both states still show the server's count
        SelectedDetailsActivity liked = details("4");
        assertEquals(String.valueOf(likes + 1), textOf(liked, R.id.text_collectionNum_selected_video_details));
        liked.findViewById(R.id.ll_collectionNum_selected_video_details).performClick();
        awaitToast("已取消点赞");
        assertEquals(String.valueOf(likes), textOf(liked, R.id.text_collectionNum_selected_video_details));
        liked.findViewById(R.id.ll_collectionNum_selected_video_details).performClick();
        awaitToast("点赞成功");
        assertEquals(String.valueOf(likes + 1), textOf(liked, R.id.text_collectionNum_selected_video_details));
    }

    @Test
    public void shareAVideoRaisesItsShareCount() {
        login("13700070003");
        SelectedDetailsActivity details = details("5");
        int before = Integer.parseInt(textOf(details, R.id.text_shareNum_selected_video_details));
        details.findViewById(R.id.ll_share).performClick();
        ListView platforms = awaitDialog(R.id.hs_share_list).findViewById(R.id.hs_share_list);
        // The platform at position 0 is clicked by passing its adapter view, position 0 and id 0
        // to the ListView's item click.
        platforms.performItemClick(platforms.getAdapter().getView(0, null, platforms), 0, 0);
        awaitToast("分享成功");
        // A newly opened details screen reads the count back from the server, not from the first
        // screen's state.
        assertEquals(String.valueOf(before + 1), textOf(details("5"), R.id.text_shareNum_selected_video_details));
    }

    @Test
    public void vipDownloadsAVideo() {
        String uid = login("13700070004");
        // The user's VIP is marked paid on the test server before the details screen loads.
        server.markVipPaid(uid, "1");
        // Granted before the tap so the download proceeds instead of reporting missing storage
        // permission.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectedDetailsActivity details = details("6");
        details.findViewById(R.id.ll_loadvideo).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频已保存到"));
        // The toast text after the "视频已保存到" prefix is taken as the saved file's path.
        File saved = new File(ShadowToast.getTextOfLatestToast().toString().substring("视频已保存到".length()));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), saved.getParentFile());
        assertEquals(4096, saved.length());
    }

    @Test
    public void memberWithoutVipPaysPointsOrIsSentToVip() {
        String uid = login("13700070005");
        SelectedDetailsActivity details = details("7");
        details.findViewById(R.id.ll_loadvideo).performClick();
        awaitDialog(R.id.btn_loadIntegral).findViewById(R.id.btn_loadIntegral).performClick();
        // Without storage permission the points download only toasts; the dialog stays the latest
        // one, so its button is tapped again after the grant.
        assertEquals("未打开手机存储权限", ShadowToast.getTextOfLatestToast());

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_loadIntegral).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频已保存到"));
        assertEquals(450, server.score(uid));

        // A second download tap brings a dialog with btn_toVip, which starts VipActivity.
        details.findViewById(R.id.ll_loadvideo).performClick();
        awaitDialog(R.id.btn_toVip).findViewById(R.id.btn_toVip).performClick();
        assertStarted(details, VipActivity.class);
    }

    @Test
    public void postACommentAndRefuseAnEmptyOne() {
        login("13700070006");
        SelectedDetailsActivity details = details("8");
        RecyclerView list = comments(details);
        details.findViewById(R.id.commenttext_miss).performClick();
        // An empty text is refused with a toast before any request is sent.
        send("");
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        send("这期拍得真好");
        awaitToast("评论成功");
        awaitRow(list, "这期拍得真好");
    }

    @Test
    public void repliesShowInTheCommentListAndTheThread() {
        login("13700070007");
        SelectedDetailsActivity details = details("9");
        postComment(details, "音质怎么样");
        RecyclerView list = details.findViewById(R.id.circler_recyclerview);
        // btn_ReplyCommenter on a comment row opens the reply dialog that send fills in.
        awaitRow(list, "音质怎么样").findViewById(R.id.btn_ReplyCommenter).performClick();
        send("低音很足");
        awaitToast("回复成功");
        View reply = awaitRow(list, "低音很足");
        // The comment count shows 2: the comment and its reply.
        awaitText(details, R.id.text_commentNum_selected_video_details, "2");

        // text_check_all on the reply row opens the thread list circler_recyclerview_list2 for
        // that comment.
        reply.findViewById(R.id.text_check_all).performClick();
        RecyclerView thread = details.findViewById(R.id.circler_recyclerview_list2);
        awaitRow(thread, "低音很足");
        awaitRow(thread, "音质怎么样").findViewById(R.id.btn_ReplyCommenter).performClick();
        send("高音也清楚");
        // text_replay_btn answers a reply rather than the head comment, adding a third reply to
        // the thread.
        awaitRow(thread, "高音也清楚").findViewById(R.id.text_replay_btn).performClick();
        send("谢谢");
        awaitRow(thread, "谢谢");
        // the thread shows its head comment and three replies once each
        assertEquals(4, thread.getAdapter().getItemCount());
    }

    @Test
    public void pullingTheCommentsRefreshesThemWhetherThereAreNoneOrNoneLeft() throws Exception {
        login("13700070012");
        // the panel's count request gets no reply: its loading dialog closes
        server.answerNext("api/Comment", 500, "");
        comments(details("13"));
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        SelectedDetailsActivity details = details("13");
        RecyclerView list = comments(details);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        // text_onList shows while the video has no comments, and pulling in that state must still
        // end the spinner.
        await(() -> details.findViewById(R.id.text_onList).getVisibility() == View.VISIBLE);
        pull(refresh);
        await(() -> !refresh.isRefreshing());
        // the first comment after that shows
        details.findViewById(R.id.commenttext_miss).performClick();
        send("沙发");
        awaitRow(list, "沙发");
        // a pull whose count, then whose full list, gets no reply
        server.answerNext("api/Comment", 500, "");
        pull(refresh);
        await(() -> !refresh.isRefreshing());
        // The latch holds the next request until counted down, so the pull is started and the main
        // looper idled while its reply is pending.
        CountDownLatch slow = holdServer();
        pull(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        slow.countDown();
        // The loop waits, for up to 10000 ms, until the released reply has queued work on the main
        // looper.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.yield();
        // Scripted only after the count's reply has reached the main looper, so this failure lands
        // on the full-list request that follows.
        server.answerNext("api/Comment", 500, "");
        await(() -> !refresh.isRefreshing());
        // the comments are gone (deleted elsewhere): a pull empties the list
        server.answerNext("api/Comment", 200, "{\"code\":200,\"head\":{\"count\":\"0\"},\"data\":[]}");
        pull(refresh);
        await(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theThreadLoadsOnAPullAfterItsFirstLoadFailed() throws Exception {
        login("13700070013");
        SelectedDetailsActivity details = details("12");
        postComment(details, "隔音如何");
        RecyclerView list = details.findViewById(R.id.circler_recyclerview);
        awaitRow(list, "隔音如何").findViewById(R.id.btn_ReplyCommenter).performClick();
        send("好多了");
        View reply = awaitRow(list, "好多了");
        // The thread's first load fails, so its rows come only from the pull that follows.
        server.answerNext("api/Comment/commentdetail", 500, "");
        reply.findViewById(R.id.text_check_all).performClick();
        RecyclerView thread = details.findViewById(R.id.circler_recyclerview_list2);
        pull((SwipeRefreshLayout) thread.getParent());
        awaitRow(thread, "好多了");
    }

    @Test
    public void closingTheCommentPanelBeforeItsCommentsCome() throws Exception {
        SelectedDetailsActivity details = details("1");
        // Requests are held so the panel is opened and closed again before its comments arrive;
        // after release the list must still fill.
        CountDownLatch slow = holdServer();
        details.findViewById(R.id.ll_showTalk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tap idles first so this second toggle is not dropped as part of the same frame as the
        // first.
        tap(details.findViewById(R.id.ll_showTalk));
        shadowOf(Looper.getMainLooper()).idle();
        slow.countDown();
        RecyclerView list = details.findViewById(R.id.circler_recyclerview);
        await(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void likeAComment() {
        login("13700070008");
        SelectedDetailsActivity details = details("10");
        postComment(details, "点个赞");
        // No await needed: postComment already waited for this row to be bound.
        View row = row(details.findViewById(R.id.circler_recyclerview), "点个赞");
        row.findViewById(R.id.img_praise_commenter).performClick();
        awaitToast("点赞成功");
        assertEquals("1", ((TextView) row.findViewById(R.id.text_like_num_1)).getText().toString());
    }

    @Test
    public void answerAReplyThroughReplyingActivity() {
        login("13700070009");
        postComment(details("11"), "求配置单");
        // A second user replies, so the first user gets an entry in MessageReplayMeAcvivity after
        // logging back in.
        login("13700070010");
        SelectedDetailsActivity other = details("11");
        awaitRow(comments(other), "求配置单").findViewById(R.id.btn_ReplyCommenter).performClick();
        send("已私信");
        awaitToast("回复成功");

        login("13700070009");
        MessageReplayMeAcvivity replies = Robolectric.buildActivity(MessageReplayMeAcvivity.class).setup().get();
        awaitRow(list(replies), "已私信").findViewById(R.id.text_reply).performClick();
        ReplyingActivity replying = next(replies, ReplyingActivity.class);
        // With ed_text empty the toolbar's right button only toasts and the screen stays open.
        replying.findViewById(R.id.base_toolbar_right).performClick();
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        ((EditText) replying.findViewById(R.id.ed_text)).setText("收到谢谢");
        replying.findViewById(R.id.base_toolbar_right).performClick();
        awaitToast("回复成功");
        assertTrue(replying.isFinishing());
        // The answer sent from ReplyingActivity is then a row in the video's comment list.
        awaitRow(comments(details("11")), "收到谢谢");
    }

    @Test
    public void loggedOutOrUnknownUserIsSentToLogin() {
        SelectedDetailsActivity details = details("1");
        // Each of the three actions starts MyLoginActivity when logged out; assertStarted consumes
        // each start so the next one is checked on its own.
        for (int id : new int[]{R.id.ll_collectionNum_selected_video_details, R.id.ll_share, R.id.ll_loadvideo}) {
            details.findViewById(id).performClick();
            assertStarted(details, MyLoginActivity.class);
        }
        RecyclerView list = comments(details);
        details.findViewById(R.id.commenttext_miss).performClick();
        assertStarted(details, MyLoginActivity.class);
        awaitRow(list, "欢迎大家留言讨论").findViewById(R.id.btn_ReplyCommenter).performClick();
        send("路过");
        // A reply sent while logged out is refused asynchronously, so the start is awaited and
        // then the toast checked.
        awaitStarted(details, MyLoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login("13700070011");
        // After a real login the uid is overwritten, so the stored session belongs to no account
        // and the server refuses it.
        PreferencesManager.getInstance(app()).put("uid", "999999");
        SelectedDetailsActivity stale = details("1");
        stale.findViewById(R.id.ll_collectionNum_selected_video_details).performClick();
        awaitStarted(stale, MyLoginActivity.class);
        stale.findViewById(R.id.ll_loadvideo).performClick();
        awaitStarted(stale, MyLoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findTabOpensTheCheyinList() {
        MainActivity main = launch();
        main.findViewById(R.id.tab_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView find = main.findViewById(R.id.find_recycler);
        awaitRow(find, "热门品牌");
        awaitRow(find, "车载音响").findViewById(R.id.find_cheyin_head_img).performClick();
        CheYinAvtivity cheyin = next(main, CheYinAvtivity.class);
        // imageView2 is the tappable image in the cheyin row showing "第17期".
        awaitRow(list(cheyin), "第17期").findViewById(R.id.imageView2).performClick();
        SelectedDetailsActivity details = next(cheyin, SelectedDetailsActivity.class);
        await(() -> textOf(details, R.id.text_title_selected_video_details).contains("第17期"));
    }

    @Test
    public void searchVideosFromTheVideoHome() {
        MainActivity main = launch();
        main.findViewById(R.id.img_search).performClick();
        SearchCarActivity search = next(main, SearchCarActivity.class);
        // Searching with an empty field only toasts; tap idles between taps so each one is
        // handled.
        tap(search.findViewById(R.id.view_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.serch_ed)).setText("没有这种车");
        tap(search.findViewById(R.id.view_search));
        awaitToast("无搜索结果");
        ((EditText) search.findViewById(R.id.serch_ed)).setText("奥迪");
        tap(search.findViewById(R.id.view_search));
        awaitRow(list(search), "第13期").findViewById(R.id.img_alph).performClick();
        SelectedDetailsActivity details = next(search, SelectedDetailsActivity.class);
        await(() -> textOf(details, R.id.text_title_selected_video_details).contains("第13期"));
    }

    @Test
    public void searchGoodsFromTheShopTab() {
        MainActivity main = launch();
        main.findViewById(R.id.tab_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View shop = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The last ShoppingFragmentV2 found supplies the shop tab's view and its search
            // button.
            if (f instanceof ShoppingFragmentV2) shop = f.getView();
        }
        shop.findViewById(R.id.img_search).performClick();
        SearchCarActivity search = next(main, SearchCarActivity.class);
        ((EditText) search.findViewById(R.id.serch_ed)).setText("功放");
        search.findViewById(R.id.view_search).performClick();
        awaitRow(list(search), "车载功放").findViewById(R.id.ll_to).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The goods row for "车载功放" opens GoodsDetailActivity with goods_id "3".
        assertEquals("3", intent.getStringExtra("goods_id"));
    }

    @Test
    public void aBrokenSearchAnswerClosesTheDialog() {
        MainActivity main = launch();
        main.findViewById(R.id.img_search).performClick();
        SearchCarActivity search = next(main, SearchCarActivity.class);
        ((EditText) search.findViewById(R.id.serch_ed)).setText("奥迪");
        // A truncated JSON body makes the reply unreadable; the loading dialog must still close
        // while the screen stays open.
        server.answerNext("api/search/index", 200, "{\"code\":");
        tap(search.findViewById(R.id.view_search));
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertFalse(search.isFinishing());
    }

    @Test
    public void categoryAndMonthListsWithoutDataStopLoading() {
        // A reply with code 500 carries no list; the brand screen's loading dialog must still
        // close.
        server.answerNext("api/Sort", 200, "{\"code\":500}");
        start(VideoCategoryActivity.class, "type", "1");
        Dialog brands = ShadowDialog.getLatestDialog();
        await(() -> !brands.isShowing());

        server.answerNext("api/index/monthlist", 200, "{\"code\":500}");
        Robolectric.buildActivity(VideoMonthListActivity.class).setup();
        Dialog month = ShadowDialog.getLatestDialog();
        await(() -> !month.isShowing());
    }

    @Test
    public void scrollingTheMonthAndCategoryListsAddsNoTouchListeners() {
        VideoMonthListActivity month = Robolectric.buildActivity(VideoMonthListActivity.class).setup().get();
        awaitRow(list(month), "第20期");
        ClassifcationActivity category = start(ClassifcationActivity.class, "cate_id", "3");
        awaitRow(list(category), "期");
        for (Activity screen : new Activity[]{month, category}) {
            // myTouchListeners is the screen's own list read by reflection, so its size can be
            // compared across scrolls.
            List<?> listeners = ReflectionHelpers.getField(screen, "myTouchListeners");
            // One scroll and idle first let any listener the first scroll adds settle before the
            // count is taken.
            list(screen).scrollBy(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
            int before = listeners.size();
            for (int i = 0; i < 4; i++) {
                // Scrolls go -1, +1, -1, +1 pixels, ending at the starting offset; the listener
                // count must not grow.
                list(screen).scrollBy(0, i % 2 == 0 ? -1 : 1);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(before, listeners.size());
        }
    }

    @Test
    public void leavingAVideoThatDidNotLoadLeavesTheBrightnessAlone() {
        // The detail request fails, so the screen is paused without a video having loaded.
        server.answerNext("api/detail", 500, "");
        ActivityController<SelectedDetailsActivity> screen = Robolectric.buildActivity(SelectedDetailsActivity.class,
                new Intent(app(), SelectedDetailsActivity.class).putExtra("videoId", "2")).setup();
        screen.pause();
        // A negative screenBrightness means the window's brightness is not overridden.
        assertTrue(screen.get().getWindow().getAttributes().screenBrightness < 0);
    }

    @Test
    public void backWithTheCommentPanelOpenOnlyClosesThePanel() {
        SelectedDetailsActivity details = details("18");
        comments(details);
        // The first back press closes the open comment panel without finishing; only the second
        // finishes the screen.
        details.onBackPressed();
        assertFalse(details.isFinishing());
        assertFalse(((SlideBottomPanel) details.findViewById(R.id.sbv)).isPanelShowing());
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }

    @Test
    public void playbackTimesIgnoreTheTimeZoneAndTheTimerEndsWithTheScreen() {
        TimeZone zone = TimeZone.getDefault();
        // Kolkata is offset by five and a half hours, so a time-zone-aware formatter would shift
        // the minutes; 125000 ms must still read as 2 min 5 s, "02:05".
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Set<Thread> before = timers();
            ActivityController<SelectedDetailsActivity> screen = Robolectric.buildActivity(SelectedDetailsActivity.class,
                    new Intent(app(), SelectedDetailsActivity.class).putExtra("videoId", "19")).setup();
            await(() -> textOf(screen.get(), R.id.text_title_selected_video_details).contains("第19期"));
            VideoView video = screen.get().findViewById(R.id.videoview);
            shadowOf(video).setDuration(125000);
            shadowOf(video).getOnPreparedListener().onPrepared(null);
            assertEquals("02:05", textOf(screen.get(), R.id.total_time));
            // prepared again, as after a related video is opened: one timer keeps ticking
            shadowOf(video).getOnPreparedListener().onPrepared(null);
            // A second onPrepared must leave exactly one more live timer than before the screen
            // started, not two.
            await(() -> timers().size() == before.size() + 1);
            screen.pause().stop().destroy();
            // After destroy every live timer thread must be one that existed before the screen.
            await(() -> before.containsAll(timers()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void likedCommentsScrolledIntoReusedRowsSendNoLike() {
        login("13911110015");
        // Two liked comments, three unliked ones, and under the top comment two liked and three
        // unliked replies, so scrolling rebinds holders across liked and unliked rows.
        String top = comment("14", null, "楼主说");
        String[] liked = {"赞过一", "赞过二", "赞过的回复一", "赞过的回复二"};
        like(comment("14", null, liked[0]));
        like(comment("14", null, liked[1]));
        for (int i = 1; i <= 3; i++) comment("14", null, "没赞" + i);
        like(comment("14", top, liked[2]));
        like(comment("14", top, liked[3]));
        for (int i = 1; i <= 3; i++) comment("14", top, "没赞的回复" + i);
        RecyclerView list = comments(details("14"));
        awaitRow(list, "楼主说");
        // scrolled down, each liked row is bound to a holder that showed an unliked row above it
        int[] icons = {R.id.img_praise_commenter, R.id.img_praise_commenter, R.id.img_like_replay, R.id.img_like_replay};
        for (int i = 0; i < liked.length; i++) {
            // View.performClick returns true only when a click listener ran, so false means the
            // liked icon has no listener and sends no like.
            assertFalse(liked[i], row(list, liked[i]).findViewById(icons[i]).performClick());
        }
    }

    @Test
    public void likedRepliesScrolledIntoReusedThreadRowsSendNoLike() {
        login("13911110016");
        String top = comment("15", null, "第一楼");
        // Six unliked replies come before the two liked ones, so the liked rows are bound further
        // down the thread.
        for (int i = 1; i <= 6; i++) comment("15", top, "没赞的回复" + i);
        like(comment("15", top, "赞过的回复一"));
        like(comment("15", top, "赞过的回复二"));
        SelectedDetailsActivity details = details("15");
        awaitRow(comments(details), "没赞的回复1").findViewById(R.id.text_check_all).performClick();
        RecyclerView thread = details.findViewById(R.id.circler_recyclerview_list2);
        awaitRow(thread, "第一楼");
        for (String text : new String[]{"赞过的回复一", "赞过的回复二"}) {
            assertFalse(text, row(thread, text).findViewById(R.id.img_like_replay).performClick());
        }
    }

    @Test
    public void repliesAfterLoggingInWithThePanelOpenAreSent() {
        login("13700070014");
        String top = comment("16", null, "求车型");
        comment("16", top, "同问");
        comment("16", null, "顺便问下");
        // Clearing uid and token opens the screen logged out; the login below happens while the
        // panel and thread are open.
        PreferencesManager.getInstance(app()).put("uid", "");
        PreferencesManager.getInstance(app()).put("userToken", "");
        SelectedDetailsActivity details = details("16");
        RecyclerView list = comments(details);
        awaitRow(list, "同问").findViewById(R.id.text_check_all).performClick();
        RecyclerView thread = details.findViewById(R.id.circler_recyclerview_list2);
        View head = awaitRow(thread, "求车型");

        login("13700070014");
        head.findViewById(R.id.btn_ReplyCommenter).performClick();
        send("是宝马");
        awaitRow(thread, "是宝马");
        // rl_finish_list2 closes the thread and returns to the main list for the second reply.
        details.findViewById(R.id.rl_finish_list2).performClick();
        awaitRow(list, "顺便问下").findViewById(R.id.btn_ReplyCommenter).performClick();
        send("补充一句");
        awaitRow(list, "补充一句");
    }

    @Test
    public void brokenAnswersLeaveTheScreensOpenAndTheirDialogsClosed() {
        // Truncated JSON for both the cheyin list and the category load: each loading dialog must
        // close and neither screen finish.
        server.answerNext("api/find/cheyinlist", 200, "{\"code\":");
        CheYinAvtivity cheyin = Robolectric.buildActivity(CheYinAvtivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        server.answerNext("api/Sort/OneCate", 200, "{\"code\":");
        ClassifcationActivity failed = start(ClassifcationActivity.class, "cate_id", "3");
        Dialog loadingCategory = ShadowDialog.getLatestDialog();
        await(() -> !loadingCategory.isShowing());
        assertFalse(cheyin.isFinishing() || failed.isFinishing());

        login("13700070020");
        ClassifcationActivity category = start(ClassifcationActivity.class, "cate_id", "3");
        View follow = awaitRow(list(category), "+关注").findViewById(R.id.text_classifcation_love);
        // The follow request gets an unreadable reply; its dialog must close anyway.
        server.answerNext("api/Sort/addfollow", 200, "{\"code\":");
        follow.performClick();
        Dialog following = ShadowDialog.getLatestDialog();
        await(() -> !following.isShowing());

        // the video's like and points download, then likes and replies in the comments and the thread
        String top = comment("2", null, "坏了吗");
        comment("2", top, "没坏");
        comment("2", null, "好用吗");
        SelectedDetailsActivity details = details("2");
        // The video like gets an unreadable reply; answered() waits before the points download is
        // tried.
        server.answerNext("api/List/addLike", 200, "{\"code\":");
        details.findViewById(R.id.ll_collectionNum_selected_video_details).performClick();
        answered();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.findViewById(R.id.ll_loadvideo).performClick();
        Dialog points = awaitDialog(R.id.btn_loadIntegral);
        server.answerNext("api/goods/scorechange", 200, "{\"code\":");
        points.findViewById(R.id.btn_loadIntegral).performClick();
        answered();
        // After the points request fails the dialog stays open and is dismissed so later dialog
        // lookups do not find it.
        assertTrue(points.isShowing());
        points.dismiss();

        int[] likes = {R.id.img_praise_commenter, R.id.img_like_replay};
        int[] replies = {R.id.btn_ReplyCommenter, R.id.text_replay_btn};
        RecyclerView list = comments(details);
        RecyclerView thread = details.findViewById(R.id.circler_recyclerview_list2);
        for (RecyclerView shown : new RecyclerView[]{list, thread}) {
            // On the second pass the thread is opened from the "没坏" reply row so its head comment
            // and reply are both rows.
            if (shown == thread) awaitRow(list, "没坏").findViewById(R.id.text_check_all).performClick();
            // in the list a reply row quotes its comment, so there the comment is one without replies
            String[] rows = {shown == list ? "好用吗" : "坏了吗", "没坏"};
            for (int i = 0; i < rows.length; i++) {
                server.answerNext("api/Comment/commentlike", 200, "{\"code\":");
                awaitRow(shown, rows[i]).findViewById(likes[i]).performClick();
                answered();
                awaitRow(shown, rows[i]).findViewById(replies[i]).performClick();
                server.answerNext("api/Comment/replycomment", 200, "{\"code\":");
                send("修好了");
                answered();
                // The reply dialog stays open after a failed send and is dismissed so the next
                // awaitDialog finds a fresh one.
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
        // tap idles first so the click is not dropped after the previous dialog's dismissal.
        tap(details.findViewById(R.id.commenttext_miss));
        server.answerNext("api/Comment/addcomment", 200, "{\"code\":");
        send("再来一条");
        answered();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(details.isFinishing());
    }
}
