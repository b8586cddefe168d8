/*
 * Drives the three personal lists reached from the 我的 tab under Robolectric: liked videos, the
 * user's video comments and followed categories. Each test logs in, seeds data through
 * SelctedAction calls, then opens the list screen from MainActivity and checks row order, where a
 * row tap leads and, for comments, deletion down to the empty state. openFromMyTab starts the list
 * screen with the exact Intent the tab's entry asked for, so its extras arrive. rows waits until
 * the adapter holds exactly the expected count and at least one child is laid out, and callers
 * then read child 0 as the newest item. Failure tests use server.answerNext to script the next
 * reply for a path before the screen starts.
 */
package com.ixsator.webview.ui.my.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.ui.fragment.MyFragment;
import com.ixsator.webview.ui.my.MyFollowVideoActivity;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.my.MyVideoCollectionActivity;
import com.ixsator.webview.ui.my.MyVideoCommentActivity;
import com.ixsator.webview.ui.selected.ClassifcationActivity;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.utils.PreferencesManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 43-45: the user's liked videos, video comments and followed categories, reached from 我的. */
public class MyVideosTest extends AppTest {

    @Test
    public void likedVideosListNewestFirstAndOpenTheVideo() {
        // login returns the uid that the SelctedAction calls below seed data for, so the later
        // counts refer to this user.
        String uid = login("13300011001");
        SelctedAction videos = app().getDataManger().getSelctedAction();
        for (String id : new String[]{"5", "7"}) {
            // A one-slot array lets the callback record its result; await blocks until it is set,
            // so video 5 is liked before video 7 and the newest-first order asserted below is
            // fixed.
            final Object[] done = new Object[1];
            videos.getAddLike("1", uid, id, info -> done[0] = info);
            await(() -> done[0] != null);
        }
        Activity screen = openFromMyTab(R.id.ll_video_collection, MyVideoCollectionActivity.class);
        RecyclerView list = rows(screen, 2);
        // Video 7 was liked last, so newest-first ordering puts its title in row 0 of the two
        // rows.
        assertEquals("音响 试驾评测 第7期", text(list.getChildAt(0), R.id.text_title));

        list.getChildAt(0).findViewById(R.id.rl_toVideo).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so only the start
        // caused by the row tap is read here.
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectedDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("7", video.getStringExtra("videoId"));
    }

    @Test
    public void myCommentsOpenTheirVideoAndDeleteUntilNoneAreLeft() {
        String uid = login("13300011002");
        SelctedAction videos = app().getDataManger().getSelctedAction();
        // Each pair is {videoId, text}; addCommentlist takes the text first and the video id
        // second.
        String[][] comments = {{"3", "第一条评论"}, {"4", "第二条评论"}};
        for (String[] c : comments) {
            final Object[] done = new Object[1];
            videos.addCommentlist(c[1], c[0], uid, info -> done[0] = info);
            await(() -> done[0] != null);
        }
        Activity screen = openFromMyTab(R.id.ll_video_comment, MyVideoCommentActivity.class);
        RecyclerView list = rows(screen, 2);
        // The comment on video 4 was posted second, so it heads the list.
        assertEquals("第二条评论", text(list.getChildAt(0), R.id.text_content));

        list.getChildAt(0).findViewById(R.id.rl_to).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectedDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("4", video.getStringExtra("videoId"));

        delete(list.getChildAt(0));
        // Both the adapter count and the laid-out children must drop to one before the list is
        // read again; the toast alone does not show that the rows were rebound.
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("第一条评论", text(((RecyclerView) screen.findViewById(R.id.main_recyclerView)).getChildAt(0), R.id.text_content));

        // deleting the last one leaves the "no data" text in place of the list
        View noList = screen.findViewById(R.id.text_noList);
        delete(((RecyclerView) screen.findViewById(R.id.main_recyclerView)).getChildAt(0));
        await(() -> noList.getVisibility() == View.VISIBLE);
        // With no rows left the swipe layout holding the list is GONE while text_noList is
        // VISIBLE.
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_refresh_layout).getVisibility());
    }

    @Test
    public void followedCategoriesListNewestFirstAndOpenTheCategory() {
        String uid = login("13300011003");
        SelctedAction videos = app().getDataManger().getSelctedAction();
        for (String cate : new String[]{"2", "8"}) {
            final Object[] done = new Object[1];
            // Arguments are category id, uid and "1"; category 8 is followed last, so it is
            // expected first and its row opens with cate_id "8".
            videos.getguanzhuInfo(cate, uid, "1", info -> done[0] = info);
            await(() -> done[0] != null);
        }
        Activity screen = openFromMyTab(R.id.ll_follow, MyFollowVideoActivity.class);
        RecyclerView list = rows(screen, 2);
        assertEquals("改装", text(list.getChildAt(0), R.id.text_name));

        list.getChildAt(0).findViewById(R.id.rl_to).performClick();
        Intent category = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClassifcationActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("8", category.getStringExtra("cate_id"));
    }

    @Test
    public void aSessionTheServerRefusesSendsEachListToLogin() {
        // No login: the uid and token are written directly, so the screens start with a session
        // the server refuses.
        PreferencesManager prefs = PreferencesManager.getInstance(app());
        prefs.put("uid", "999999");
        prefs.put("userToken", "stale");
        for (Class<? extends Activity> type : java.util.Arrays.asList(
                MyVideoCollectionActivity.class, MyVideoCommentActivity.class, MyFollowVideoActivity.class)) {
            // Each screen is started directly rather than through the tab, since no valid session
            // exists for MainActivity to use.
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // A refused session makes the screen finish itself; waiting on isFinishing avoids
            // racing the asynchronous reply.
            await(screen::isFinishing);
            // The simple class name is the failure message, so a failing run names which of the
            // three screens did not redirect.
            assertEquals(type.getSimpleName(), MyLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFailingServerLeavesNoListLoading() {
        String uid = login("13300011004");
        // paths[i] is the request that types.get(i) makes on load, so the two arrays must stay in
        // the same order.
        String[] paths = {"api/Myvedio/like", "api/Myvedio/commentlist", "api/Myvedio/follow"};
        List<Class<? extends Activity>> types = Arrays.asList(MyVideoCollectionActivity.class, MyVideoCommentActivity.class, MyFollowVideoActivity.class);
        for (int i = 0; i < paths.length; i++) {
            // no reply (HTTP 500), then a reply with an error code
            for (String[] answer : new String[][]{{"500", ""}, {"200", "{\"code\":500}"}}) {
                // Each scripted answer applies to the next request on that path, so it is set
                // before the screen is built.
                server.answerNext(paths[i], Integer.parseInt(answer[0]), answer[1]);
                Activity screen = Robolectric.buildActivity(types.get(i)).setup().get();
                // The latest dialog right after setup is the screen's loading dialog; the check
                // passes once it hides and the screen is still open.
                Dialog loading = ShadowDialog.getLatestDialog();
                await(() -> !loading.isShowing());
                assertFalse(screen.isFinishing());
            }
        }
        // a pull of the liked videos whose full list gets no reply
        final Object[] liked = new Object[1];
        // One like is seeded so the first load succeeds with a single row before the failing pull.
        app().getDataManger().getSelctedAction().getAddLike("1", uid, "5", info -> liked[0] = info);
        await(() -> liked[0] != null);
        Activity screen = Robolectric.buildActivity(MyVideoCollectionActivity.class).setup().get();
        rows(screen, 1);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh_layout);
        // setRefreshing alone does not run the listener; the screen's OnRefreshListener is read
        // from mListener and invoked as the end of a pull would.
        refresh.setRefreshing(true);
        noReplyToTheSecond("api/Myvedio/like", ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener"))::onRefresh);
        // The spinner turning off proves the failure branch of the refresh also clears it.
        await(() -> !refresh.isRefreshing());
    }

    /** Launcher -> 我的 tab -> the entry with this id; returns the screen it opens, started. */
    private static Activity openFromMyTab(int entry, Class<? extends Activity> expected) {
        // Set before setup(), as launch() in VideoJobsTest does, so MainActivity is built with the
        // flag already stored.
        PreferencesManager.getInstance(app()).put("isFirst", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        final View[] tab = new View[1];
        // The fragment's view may not exist right after the tab click, so the fragment list is
        // polled until a MyFragment has one.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof MyFragment) tab[0] = f.getView();
            return tab[0] != null;
        });
        tab[0].findViewById(entry).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The captured Intent is reused so the list screen receives the same extras the tab
        // passed.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static RecyclerView rows(Activity screen, int count) {
        await(() -> {
            RecyclerView list = screen.findViewById(R.id.main_recyclerView);
            // Requiring getChildCount() > 0 means layout has run, so callers can use getChildAt(0)
            // without a null check.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        return screen.findViewById(R.id.main_recyclerView);
    }

    /** The row's 删除 opens the bottom dialog; its btn_delete deletes the comment. */
    private static void delete(View row) {
        row.findViewById(R.id.rl_showDialog).performClick();
        // The latest dialog is the bottom dialog just opened by rl_showDialog on that row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
    }

    private static String text(View row, int id) {
        // The view at id must be a TextView; any other type throws ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
