/*
 * Starts the app through the Intents it really uses and checks three things: the guide on first
 * start, each tab filling from the test server, and how the video tab and the shop tab behave
 * after failures, early exits and recreation. launch resolves the manifest's launcher Intent, and
 * start runs any Intent's target Activity through setup, so Intents read from a finished screen
 * can be replayed as the next screen. Setting the "isFirst" preference to true makes launch land
 * directly on MainActivity. findTab, items and text read fragments that may not exist yet. They
 * return null, 0 or "" instead of failing, so await can keep polling until the content arrives.
 */
package com.ixsator.webview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.ui.fragment.FindFragment;
import com.ixsator.webview.ui.fragment.MyFragment;
import com.ixsator.webview.ui.fragment.SelectedFragment;
import com.ixsator.webview.ui.fragment.ShoppingFragmentV2;
import com.ixsator.webview.ui.fragment.SonOfShoppingFragment;
import com.ixsator.webview.ui.fragment.UsedCarFragment;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app as started from its launcher icon: the guide once, then the five tabs. */
public class LauncherTest extends AppTest {

    /** Starts the Activity the manifest names as launcher, as a tap on the icon does. */
    private static Activity launch() throws Exception {
        // This is null when no Activity declares the MAIN/LAUNCHER filter, hence the assertion
        // with a message.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher Activity", intent);
        return start(intent);
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component is not an Activity. The Intent is
        // then passed through, so it becomes the started Activity's getIntent().
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the Activity through create, start, postCreate, resume and visible, so its
        // views and first requests exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageOpensTheTabs_nextStartGoesStraightThere() throws Exception {
        Activity first = launch();
        // On a first start the launcher finishes itself and forwards to GuaidingActivity instead
        // of showing anything.
        assertTrue(first.isFinishing());
        Intent guideIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(GuaidingActivity.class.getName(), guideIntent.getComponent().getClassName());

        Activity guide = start(guideIntent);
        ViewPager pager = guide.findViewById(R.id.in_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Page index 2 is the last of the three. Smooth scrolling is off so the page is selected
        // at once, but its views are built later, hence the await for text_4.
        pager.setCurrentItem(2, false);
        await(() -> guide.findViewById(R.id.text_4) != null);
        guide.findViewById(R.id.text_4).performClick();
        assertTrue(guide.isFinishing());
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        Activity main = start(mainIntent);
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.tab_my));

        // Finishing the guide has been remembered: this second launch neither finishes nor
        // forwards, and it is MainActivity itself.
        Activity again = launch();
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(MainActivity.class, again.getClass());
        assertTrue(findTab(again, SelectedFragment.class).isVisible());
    }

    @Test
    public void eachTabShowsContentFromTheServer() throws Exception {
        // The My tab check below expects "用户1601", the last four digits of this number after "用户".
        login("13200001601");
        PreferencesManager.getInstance(app()).put("isFirst", true);
        final Activity main = launch();

        // 精选: the sections of HomeSelcted.
        await(() -> items(findTab(main, SelectedFragment.class), R.id.main_recyclerView) > 0);

        main.findViewById(R.id.tab_find).performClick();
        await(() -> items(findTab(main, FindFragment.class), R.id.find_recycler) > 0);
        // Switching tabs hides the previous fragment rather than removing it, so findTab can still
        // reach it.
        assertTrue(findTab(main, SelectedFragment.class).isHidden());

        main.findViewById(R.id.tab_shop).performClick();
        // SonOfShoppingFragment is a child page inside the shop tab, so it only appears once that
        // tab's pager has built it.
        await(() -> findTab(main, SonOfShoppingFragment.class) != null
                && items(findTab(main, SonOfShoppingFragment.class), R.id.main_recyclerView) > 0);
        ViewPager categories = findTab(main, ShoppingFragmentV2.class).getView().findViewById(R.id.hot_viewpager);
        assertTrue(categories.getAdapter().getCount() > 0);

        main.findViewById(R.id.tab_usedcar).performClick();
        await(() -> text(findTab(main, UsedCarFragment.class), R.id.text_first).length() > 0);
        assertEquals("精品推荐", text(findTab(main, UsedCarFragment.class), R.id.text_newDay).toString());

        main.findViewById(R.id.tab_my).performClick();
        await(() -> "用户1601".equals(text(findTab(main, MyFragment.class), R.id.text_name_my).toString()));
        // text_unLongin is the logged-out prompt. It is gone once the user's name shows.
        assertEquals(View.GONE, findTab(main, MyFragment.class).getView().findViewById(R.id.text_unLongin).getVisibility());
        assertTrue(findTab(main, UsedCarFragment.class).isHidden());
    }

    @Test
    public void videoTabLoadsOnAPullAfterFailedAnswers() throws Exception {
        login("13911110001");
        PreferencesManager.getInstance(app()).put("isFirst", true);
        // Both startup requests are answered with 500, so the video tab starts with an empty list
        // and only the later pull can fill it.
        server.answerNext("api/index/lists", 500, "");
        server.answerNext("api/find/msgnum", 500, "");
        final Activity main = launch();
        // Waiting until no LoadingDialog is showing means both failed answers have been handled
        // before the pull is simulated.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        SelectedFragment tab = findTab(main, SelectedFragment.class);
        SwipeRefreshLayout refresh = tab.getView().findViewById(R.id.swipe_refresh_layout);
        // setRefreshing does not call the listener, so the private mListener is read by reflection
        // and invoked to act as a user's pull.
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Both conditions are needed: rows laid out from the retried request, and the spinner
        // cleared when it finishes.
        await(() -> items(tab, R.id.main_recyclerView) > 0 && !refresh.isRefreshing());
    }

    @Test
    public void leavingBeforeTheVideoTabsAnswersCome() throws Exception {
        login("13200001603");
        PreferencesManager.getInstance(app()).put("isFirst", true);
        // The latch is counted down only after the Activity is destroyed. Answers to the requests
        // made during setup therefore arrive after the screen is gone.
        CountDownLatch left = holdServer();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop().destroy();
        left.countDown();
        // There is no assertion. The test fails only if something throws while the held answers
        // are delivered during this second of polling.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void shopTabShowsItsGoodsAfterTheLauncherIsRecreated() {
        PreferencesManager.getInstance(app()).put("isFirst", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_shop).performClick();
        await(() -> items(findTab(main.get(), SonOfShoppingFragment.class), R.id.main_recyclerView) > 0);
        // recreate destroys the Activity and builds a new one, with the fragment manager restoring
        // its fragments. The shop tab is then tapped again on the new instance.
        main.recreate();
        main.get().findViewById(R.id.tab_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the shop tab the recreated launcher opens lists its own categories' goods
        await(() -> {
            // The loop keeps the last ShoppingFragmentV2 in the list, unlike findTab, which
            // returns the first match.
            ShoppingFragmentV2 shop = null;
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof ShoppingFragmentV2) shop = (ShoppingFragmentV2) f;
            }
            ViewPager pages = shop.getView().findViewById(R.id.hot_viewpager);
            // The first category page must have been added and its own list must have laid out
            // rows.
            return pages.getChildCount() > 0
                    && ((RecyclerView) pages.getChildAt(0).findViewById(R.id.main_recyclerView)).getChildCount() > 0;
        });
    }

    /**
     * Searches each top-level fragment, then only its direct children, one level deep. It returns
     * the first match in manager order, or null when none matches.
     */
    private static <T extends Fragment> T findTab(Activity main, Class<T> type) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        return null;
    }

    /** Rows the tab's list has laid out (bound), not just counted. */
    private static int items(Fragment tab, int recyclerId) {
        // A tab that is not created yet, or has no view yet, counts as empty so that await keeps
        // waiting.
        if (tab == null || tab.getView() == null) {
            return 0;
        }
        RecyclerView list = tab.getView().findViewById(recyclerId);
        // With an adapter holding items but nothing laid out yet, this still returns 0. It is
        // non-zero only once rows are bound on screen.
        return list.getAdapter() == null || list.getAdapter().getItemCount() == 0 ? 0 : list.getChildCount();
    }

    private static CharSequence text(Fragment tab, int id) {
        // "" stands in for a missing tab or view, so callers can call length or toString without a
        // null check.
        return tab == null || tab.getView() == null ? "" : ((TextView) tab.getView().findViewById(id)).getText();
    }
}
