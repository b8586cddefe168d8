/*
 * Checks the shop's guard rules against the test server, using helpers inherited from Buyer. A
 * logged-out user, or one whose session the server has ended, is routed to the login screen.
 * Incomplete order, address, refund and comment input is refused with a toast. Points are spent
 * only when the balance is 100 or more and the switch is on, and checkout stops when nothing is
 * selected or stock is short. Each test logs in its own phone number, so addresses, scores and
 * orders on the server do not carry from one test to the next.
 */
package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixsator.webview.R;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.my.RefundActivity;
import com.ixsator.webview.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

/** The rules the buyer's jobs rest on: login, complete input, points, stock. */
public class ShopRulesTest extends Buyer {

    /**
     * Reads the next intent started from the activity. A null intent becomes a null class name, so
     * the assertion fails with a readable mismatch instead of a NullPointerException.
     */
    static void assertSentToLogin(Activity from) {
        Intent i = next(from);
        assertEquals(MyLoginActivity.class.getName(), i == null ? null : i.getComponent().getClassName());
    }

    @Test
    public void loggedOutOrExpiredUserIsSentToLogin() throws Exception {
        // No login happens first, so tapping the like icon must send the user to login and also
        // close the detail screen.
        GoodsDetailActivity detail = GoodsDetailTest.detail("1");
        click(detail, R.id.img_like);
        assertSentToLogin(detail);
        assertTrue(detail.isFinishing());

        // The session ends on the server (e.g. a login elsewhere): the next comment answers 203.
        String uid = login("13608080014");
        // Logs out directly over HTTP with the stored uid and userToken, so the app keeps a token
        // the server no longer accepts. The response is closed to release the connection.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/Login/logout").post(new FormBody.Builder()
                .add("uid", uid).add("userToken", PreferencesManager.getInstance(app()).get("userToken")).build()).build()).execute().close();
        GoodsAllRepActivity all = open(GoodsAllRepActivity.class, "goods_id", "1");
        click(all, R.id.ll_pinglun);
        GoodsDetailTest.say("还有货吗");
        // Polled because the comment request is asynchronous and the toast appears only after the
        // server answers.
        await(() -> "请先登录".equals(toast()));
        assertSentToLogin(all);
    }

    @Test
    public void incompleteInputIsRefused() {
        String uid = login("13608080015");
        OrderFillingActivity form = open(OrderFillingActivity.class, "sku_id", "101", "buyOrCar", "0");
        // Waits until the loaded form shows that the user has no address. Submitting must then
        // give the address toast and start no screen.
        await(() -> form.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        click(form, R.id.text_tijiao);
        assertEquals("地址未填写", toast());
        assertNull(next(form));

        // Only the name is typed, so saving is refused and the screen stays open.
        ManageAddressActivity address = open(ManageAddressActivity.class, "myType", "0");
        type(address, R.id.ed_name, "孙七");
        click(address, R.id.base_toolbar_right);
        assertEquals("请填写完整信息", toast());
        assertFalse(address.isFinishing());

        // The refund check needs a paid order item: an address is added, sku 101 is ordered, and
        // the server marks that order paid.
        addAddress(uid, "孙七");
        String paid = order(uid, "101");
        server.markOrderPaid(paid);
        RefundActivity refund = open(RefundActivity.class, "order_goods_id", itemOf(uid, paid));
        // Only the reason is filled in; the rest of the refund form stays blank.
        type(refund, R.id.ed_reson, "坏了");
        click(refund, R.id.text_tijiao);
        assertEquals("请填写完整信息", toast());
        assertFalse(refund.isFinishing());

        GoodsAllRepActivity all = open(GoodsAllRepActivity.class, "goods_id", "1");
        click(all, R.id.ll_pinglun);
        // The empty comment is refused without an await, so the toast is already shown when the
        // click returns.
        GoodsDetailTest.say("");
        assertEquals("请输入评论", toast());
    }

    /**
     * Buys one of 102 now, touching the points switch first if a toast is expected from it or it
     * is to be turned off; returns the points the order used.
     */
    static String buyWithPoints(boolean touchSwitch, String toast) {
        OrderFillingActivity form = open(OrderFillingActivity.class, "sku_id", "102", "buyOrCar", "0");
        // The points line starts with its label only once the order data has arrived, and only
        // then does touching the switch act on loaded state.
        await(() -> text(form, R.id.text_score).startsWith("可用积分"));
        if (touchSwitch) click(form, R.id.img_isOpen);
        if (toast != null) assertEquals(toast, toast());
        click(form, R.id.text_tijiao);
        // Submitting closes the form and starts the confirm screen; that intent is opened to read
        // how much the points took off.
        await(() -> form.isFinishing());
        SureOrderActivity sure = open(next(form));
        await(() -> !text(sure, R.id.text_score).isEmpty());
        return text(sure, R.id.text_score);
    }

    @Test
    public void pointsAreUsedOnlyFrom100AndWhenSwitchedOn() {
        String uid = login("13608080016");
        addAddress(uid, "钱八");
        // 99 is below 100, so touching the switch gives the shortfall toast, the order uses ¥ 0
        // and the score stays 99.
        server.setScore(uid, 99);
        assertEquals("¥ 0", buyWithPoints(true, "积分不足100"));
        assertEquals(99, server.score(uid));

        // With 300 points the switch starts on. Touching it turns points off: ¥ 0 is used and the
        // score is kept. Not touching it spends all 300 as ¥ 3, leaving 0.
        server.setScore(uid, 300);
        assertEquals("¥ 0", buyWithPoints(true, null));
        assertEquals(300, server.score(uid));
        assertEquals("¥ 3", buyWithPoints(false, null));
        assertEquals(0, server.score(uid));
    }

    @Test
    public void checkoutIsRefusedWithNothingSelectedOrTooLittleStock() {
        String a = login("13608080017");
        // Buyer a puts sku 901 in the cart twice.
        CartTest.addToCart(a, "901");
        CartTest.addToCart(a, "901");
        // Another buyer takes the whole stock of goods 9 (given back at the end).
        String b = login("13608080018");
        addAddress(b, "李九");
        List<String> taken = new ArrayList<>();
        try {
            for (String sku : new String[]{"901", "902"}) {
                final boolean[] done = new boolean[1];
                // Buyer b orders the whole current stock of each sku through the shop service, and
                // the callback flag is awaited. The first id in b's order list is recorded for the
                // finally block.
                shop().getSubmitordernow(b, sku, "0", "0", addressOf(b), "", String.valueOf(server.stock(sku)), info -> done[0] = true);
                await(() -> done[0]);
                taken.add(server.ordersOf(b).get(0));
            }
            // Switches the stored session back to buyer a.
            login("13608080017");

            ShoppingCarActivity cart = open(ShoppingCarActivity.class);
            // With everything selected the total reads 1000元. img_all toggles the selection to
            // none (0元) and then back again.
            await(() -> "1000元".equals(text(cart, R.id.text_zongjia)));
            click(cart, R.id.img_all);
            await(() -> "0元".equals(text(cart, R.id.text_zongjia)));
            click(cart, R.id.text_toJieSuan);
            assertEquals("没有结算商品", toast());
            click(cart, R.id.img_all);
            await(() -> "1000元".equals(text(cart, R.id.text_zongjia)));
            click(cart, R.id.text_toJieSuan);
            // With items selected, checkout reaches the stock check and is refused, naming the
            // item; the cart stays open.
            await(() -> "方向盘套 库存不足".equals(toast()));
            assertFalse(cart.isFinishing());

            GoodsDetailActivity detail = GoodsDetailTest.detail("9");
            click(detail, R.id.text_add_inCar);
            // With no stock left, adding to the cart from the detail page gives the sold-out
            // toast.
            await(() -> "商品太火爆已售罄".equals(toast()));
        } finally {
            // Cancels each recorded order even if an assertion failed, waiting for every callback
            // in turn.
            for (String order : taken) {
                final boolean[] done = new boolean[1];
                app().getDataManger().getMyAction().getCancelorder(order, info -> done[0] = true);
                await(() -> done[0]);
            }
        }
    }

    /**
     * Fetches the order-now data for sku 101 and returns the address id it carries. The
     * one-element array lets the callback hand its result out of the lambda.
     */
    static String addressOf(String uid) {
        final com.ixsator.webview.moudle.OrderFillInfo[] fill = new com.ixsator.webview.moudle.OrderFillInfo[1];
        shop().getOrdernow(uid, "101", info -> fill[0] = info);
        await(() -> fill[0] != null);
        return fill[0].getData().getAddress().getAddress_id();
    }
}
