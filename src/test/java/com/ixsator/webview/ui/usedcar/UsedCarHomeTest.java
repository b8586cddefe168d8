/*
 * Drives the main activity's used-car tab against the test server. After the tab is clicked, the
 * test finds UsedCarFragment among the fragments and waits for the carport labels to load. It then
 * checks the labels, that the ad banner starts UsedCarBannerAdActivity with its picture URL, and
 * that a carport tile starts UsedCarListActivity with its id. The second test makes the index and
 * badge requests answer 500 and only waits, so it passes as long as nothing throws.
 */
package com.ixsator.webview.ui.usedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.ui.fragment.UsedCarFragment;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 57: the used-car tab shows the banner and the carports; the ad opens its picture, a carport its list. */
public class UsedCarHomeTest extends AppTest {

    @Test
    public void usedCarTabShowsBannerAndCarportsAndOpensThem() {
        PreferencesManager.getInstance(app()).put("isFirst", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_usedcar).performClick();
        final View[] tab = new View[1];
        // The fragment's view exists only after its transaction runs, and its text only after the
        // index answer, so both are polled in one await.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof UsedCarFragment) tab[0] = f.getView();
            return tab[0] != null && "城东车库".equals(text(tab[0], R.id.text_first));
        });
        assertEquals("精品推荐", text(tab[0], R.id.text_newDay));
        assertEquals("合作车库", text(tab[0], R.id.text_myGarage));
        assertEquals("北湖车库", text(tab[0], R.id.text_four));
        // the card after the ad is the first carport's first car
        assertEquals("奔驰 二手车 2016款", text(tab[0], R.id.title_banner_userCar));

        tab[0].findViewById(R.id.img_car_banner_2).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each click is
        // followed by exactly one read.
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(UsedCarBannerAdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.baseUrl() + "img/car_ad_detail.png", ad.getStringExtra("plug_ad_picdetail"));
        UsedCarBannerAdActivity picture = Robolectric.buildActivity(UsedCarBannerAdActivity.class, ad).setup().get();
        // The back button must close the picture screen.
        picture.findViewById(R.id.back).performClick();
        assertTrue(picture.isFinishing());

        tab[0].findViewById(R.id.img_third).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(UsedCarListActivity.class.getName(), list.getComponent().getClassName());
        // The third tile carries carport id 3.
        assertEquals("3", list.getStringExtra("carport_id"));
    }

    @Test
    public void usedCarTabGetsOverFailedAnswers() {
        login("13200005701");
        PreferencesManager.getInstance(app()).put("isFirst", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Queues one 500 answer for the index before the tab is clicked, so the tab's first load
        // fails.
        server.answerNext("api/Car/index", 500, "");
        main.findViewById(R.id.tab_usedcar).performClick();
        // Runs the posted main-thread work, then waits until no loading dialog is still showing
        // after the failure.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        // the badge's answer fails while the tab goes out of sight
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end);
        server.answerNext("api/find/msgnum", 500, "");
        main.findViewById(R.id.tab_find).performClick();
        long after = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > after);
    }

    /**
     * Throws ClassCastException if the view found is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
