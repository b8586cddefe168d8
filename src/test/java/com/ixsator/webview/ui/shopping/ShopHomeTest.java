/*
 * Tests the launcher's my and shop tabs. launch stores isFirst as true and then builds
 * MainActivity through a full setup, and every test here starts from it. The my tab's entries must
 * start their buyer screens. The shop tab must show its category pager, goods rows and banner. The
 * remaining tests queue 500 or broken answers for the shop index, the message badge, a category
 * list and publishing. loading() is used to wait until no LoadingDialog is showing before checking
 * that the screens carry on.
 */
package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixsator.webview.R;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.ui.my.CollectionGoodsListActivity;
import com.ixsator.webview.ui.my.GoodsPingLuActivity;
import com.ixsator.webview.ui.my.MyOrderActivity;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 27-28: the shop tab of the launcher. */
public class ShopHomeTest extends Buyer {

    static MainActivity launch() {
        PreferencesManager.getInstance(app()).put("isFirst", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void myTabOpensTheBuyerScreens() {
        login("13608080019");
        MainActivity main = launch();
        click(main, R.id.tab_my);
        // entries and screens are parallel arrays; clicking entries[i] must start screens[i], so
        // both must stay in the same order.
        int[] entries = {R.id.to_car, R.id.ll_address, R.id.my_order, R.id.ll_shangpingpinglun, R.id.ll_goodsCollection};
        Class<?>[] screens = {ShoppingCarActivity.class, AddressListActivity.class, MyOrderActivity.class,
                GoodsPingLuActivity.class, CollectionGoodsListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void shopTabShowsBannerCategoriesAndGoods() {
        MainActivity main = launch();
        click(main, R.id.tab_shop);

        ViewPager tabs = (ViewPager) main.findViewById(R.id.hot_viewpager);
        await(() -> tabs.getAdapter() != null);
        // Three category pages, the first titled 汽车音响.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("汽车音响", tabs.getAdapter().getPageTitle(0).toString());

        // The first category lists its goods; a row opens the goods.
        RecyclerView goods = (RecyclerView) tabs.getChildAt(0).findViewById(R.id.main_recyclerView);
        // The first category lists 3 goods; row 0 opens goods 1.
        await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(goods, 0)).contains("车载音响低音炮"));
        click(row(goods, 0), R.id.ll_to);
        assertEquals("1", next(main).getStringExtra("goods_id"));

        // The banner: an ad (goods_id "0") opens its picture, the next one its goods.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_recommended_banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent picture = next(main);
        assertEquals(BigImgActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("imgUrl").endsWith("shop_ad_detail.png"));
        open(picture);
        banner.getChildAt(1).performClick();
        assertEquals("1", next(main).getStringExtra("goods_id"));
    }

    private static boolean loading() {
        // Looks at every dialog shown so far, so it stays true while any LoadingDialog is still on
        // screen.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing());
    }

    @Test
    public void shopTabGetsOverFailedAnswers() throws Exception {
        login("13911110013");
        // A failed index answer on the first launch; the spinner has to go away on its own.
        server.answerNext("api/goods/indexV2", 500, "");
        MainActivity failed = launch();
        click(failed, R.id.tab_shop);
        await(() -> !loading());
        settle();
        // the badge's answer fails while the tab goes out of sight
        server.answerNext("api/find/msgnum", 500, "");
        click(failed, R.id.tab_find);
        settle();

        // one category's first answer fails: its spinners stop and a pull loads it
        server.answerNext("api/goods/catelist", 500, "");
        MainActivity main = launch();
        click(main, R.id.tab_shop);
        ViewPager tabs = (ViewPager) main.findViewById(R.id.hot_viewpager);
        await(() -> tabs.getChildCount() == 3 && !loading());
        View empty = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (count((RecyclerView) tabs.getChildAt(i).findViewById(R.id.main_recyclerView)) == 0) empty = tabs.getChildAt(i);
        }
        RecyclerView goods = (RecyclerView) empty.findViewById(R.id.main_recyclerView);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) empty.findViewById(R.id.swipe_refresh_layout);
        // As with the order tabs, the listener is called through reflection because setRefreshing
        // does not call it.
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The pull reloads the category's 3 goods and turns its spinner off.
        await(() -> count(goods) == 3 && !refresh.isRefreshing());
    }

    @Test
    public void publishingGetsOverABrokenAnswer() {
        login("13911110014");
        MainActivity main = launch();
        click(main, R.id.tab_shop);
        await(() -> !loading());
        // A broken answer to the publish request started by img_Release; loading must end with the
        // launcher still open.
        server.answerNext("api/upload/publishgoods", 200, "{\"code\":");
        click(main, R.id.img_Release);
        await(() -> !loading());
        assertFalse(main.isFinishing());
    }
}
