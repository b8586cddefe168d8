package com.ixsator.webview.ui.usedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 58: a carport's car list, pulled down to refresh, and its 精选车源 button and list. */
public class UsedCarListTest extends AppTest {

    @Test
    public void carportListShowsItsCarsRefreshesAndOpensTheSelection() throws Exception {
        Intent intent = new Intent(app(), UsedCarListActivity.class).putExtra("carport_id", "3");
        UsedCarListActivity screen = Robolectric.buildActivity(UsedCarListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.main_recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals("南站车库", ((TextView) screen.findViewById(R.id.text_top_title)).getText().toString());
        assertEquals("大众 二手车 2016款", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        assertEquals("11万", ((TextView) list.getChildAt(0).findViewById(R.id.text_price)).getText().toString());

        // A pull shows the spinner and, once its animation ends (which Robolectric does not run),
        // calls the screen's listener; the answer brings a new adapter with the same cars and stops the spinner.
        RecyclerView.Adapter before = list.getAdapter();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(() -> list.getAdapter() != before && !refresh.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());

        screen.findViewById(R.id.view_selected).performClick();
        Intent selected = shadowOf(screen).getNextStartedActivity();
        assertEquals(UsedCarSelectedActivity.class.getName(), selected.getComponent().getClassName());
        UsedCarSelectedActivity page = Robolectric.buildActivity(UsedCarSelectedActivity.class, selected).setup().get();
        assertEquals("精选车源", ((TextView) page.findViewById(R.id.base_toolbar_title)).getText().toString());
        // the featured cars of the used-car home: the ad first, then each carport's first car
        RecyclerView cars = page.findViewById(R.id.main_recyclerView);
        await(() -> cars.getAdapter().getItemCount() == 5 && cars.getChildCount() > 1);
        assertEquals("奔驰 二手车 2016款", ((TextView) cars.getChildAt(1).findViewById(R.id.text_title)).getText().toString());
        cars.getChildAt(1).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        cars.getChildAt(0).performClick();
        Intent ad = shadowOf(page).getNextStartedActivity();
        assertEquals(UsedCarBannerAdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.baseUrl() + "img/car_ad_detail.png", ad.getStringExtra("plug_ad_picdetail"));
    }
}
