package com.ixsator.webview.ui.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.OrderFillInfo;
import com.ixsator.webview.moudle.myOrderListInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the buyer-side tests: start screens, click, read what the user sees. */
abstract class Buyer extends AppTest {

    /** Starts a screen with string extras given as key, value, key, value... */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(app(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen an Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        Class<T> screen;
        try {
            screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the views lay out (frames run on the looper clock). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Gives calls whose answer shows nothing time to come back. */
    static void settle() {
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            frame();
        }
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        frame();
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** Clicks the laid-out view under root that shows exactly this text. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        v.performClick();
        frame();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog that shows the view with this id, once it shows (a loading dialog may come first). */
    static Dialog dialog(int id) {
        await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(id) != null);
        return dialog();
    }

    /** The visible texts under a view, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static List<String> texts(Activity a) {
        frame();
        return texts(a.getWindow().getDecorView());
    }

    /** Row i of a list, laid out. */
    static View row(RecyclerView list, int i) {
        frame();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        if (h == null) throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount());
        return h.itemView;
    }

    static ShopAction shop() {
        return app().getDataManger().getShopAction();
    }

    /** Gives the user an address; the first one is the default. */
    static void addAddress(String uid, String name) {
        final boolean[] done = new boolean[1];
        shop().getAddAddress(uid, name, "13600000000", "广东省", "深圳市", "南山区", "科技园1号", "0", info -> done[0] = true);
        await(() -> done[0]);
    }

    /** Touches a row of a swipe list (it hands the row its click handlers), lifting at once. */
    static View touch(RecyclerView list, int i) {
        View r = row(list, i);
        float x = r.getLeft() + r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        return r;
    }

    /** The laid-out row that shows this text. */
    static View rowWith(RecyclerView list, String text) {
        frame();
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks an item of the list dialog that is showing. */
    static void pick(int which) {
        ((android.support.v7.app.AlertDialog) dialog()).getListView().performItemClick(null, which, which);
        frame();
    }

    /** The first item (order goods id) of an order, as the order list gives it. */
    static String itemOf(String uid, String orderId) {
        final myOrderListInfo[] list = new myOrderListInfo[1];
        app().getDataManger().getMyAction().getOrderlist(uid, "8", info -> list[0] = info);
        await(() -> list[0] != null);
        for (myOrderListInfo.DataBean o : list[0].getData())
            if (o.getList().get(0).getOrder_id().equals(orderId)) return o.getList().get(0).getId();
        throw new AssertionError("no order " + orderId);
    }

    /** Buys one of sku now, as the order form does; returns the order id. */
    static String order(String uid, String sku) {
        final OrderFillInfo[] fill = new OrderFillInfo[1];
        shop().getOrdernow(uid, sku, info -> fill[0] = info);
        await(() -> fill[0] != null);
        final boolean[] done = new boolean[1];
        shop().getSubmitordernow(uid, sku, "0", "0", fill[0].getData().getAddress().getAddress_id(), "", "1", info -> done[0] = true);
        await(() -> done[0]);
        return server.ordersOf(uid).get(0);
    }
}
