/*
 * Drives the buyer's order screens against the test server: orders are created through shared
 * helpers, marked paid or shipped on the server, and then the order list tabs, the detail screen
 * and the refund form are opened and clicked. The static helpers are reused across tests. ship
 * calls the send-goods action and blocks until its callback runs. tab switches the pager and waits
 * for that page's list to reach an expected row count. The last test queues the cut-short BROKEN
 * body for each request, checking that dialogs close and screens stay open when a request fails.
 */
package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.OrderFillInfo;
import com.ixsator.webview.ui.ZhiFuBaoPayActivity;
import com.ixsator.webview.ui.my.MyOrderActivity;
import com.ixsator.webview.ui.my.MyOrderDetailActivity;
import com.ixsator.webview.ui.my.RefundActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Jobs 38-40: my orders by status, an order's detail, a refund. */
@Config(qualifiers = "h3000dp")
public class MyOrdersTest extends Buyer {
    /**
     * The body stops after its first key, so parsing always fails; with status 200 the failure
     * comes from reading the answer rather than from the HTTP status.
     */
    private static final String BROKEN = "{\"code\":"; // an answer cut short: the request fails

    static void ship(String orderGoodsId) {
        // A one-element array lets the callback lambda set a flag the method can read, which a
        // plain local could not do.
        final boolean[] done = new boolean[1];
        app().getDataManger().getMyAction().getsendGoods(orderGoodsId, "顺丰", "SF100", info -> done[0] = true);
        // Blocks until the send-goods callback has run, so callers can rely on the item being
        // shipped before they open any screen.
        await(() -> done[0]);
    }

    /** The list of tab i of my orders, once it shows n orders. */
    static RecyclerView tab(MyOrderActivity a, int i, int n) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        // After frame() the fragment for page i has built its view; without it, getView() could
        // still be empty.
        pager.setCurrentItem(i);
        frame();
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.main_recyclerView);
        // Waits for the count to equal n exactly, so n must be the number of orders the tab should
        // list, not a minimum.
        await(() -> count(list) == n);
        return list;
    }

    @Test
    public void ordersByStatusCancelConfirmAndDelete() {
        // Three orders: 501 stays unpaid, 601 is paid and shipped, and 701 is only paid. The 全部
        // tab therefore shows 3 rows (待付款, 待收货, 待发货), and tab 1 shows one row.
        String uid = login("13608080009");
        addAddress(uid, "周一");
        order(uid, "501");
        String shipped = order(uid, "601");
        server.markOrderPaid(shipped);
        ship(itemOf(uid, shipped));
        server.markOrderPaid(order(uid, "701"));

        MyOrderActivity a = open(MyOrderActivity.class);
        // The pager holds four status tabs; index 3 is the 退款 tab used in the jump below.
        assertEquals(4, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        tab(a, 0, 3);
        // a jump to 退款, two tabs away, drops the 全部 page's view; back there, reloads still reach it
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        // Asking for 3 rows again checks that the rebuilt page's list is filled, not just the view
        // that was dropped.
        RecyclerView all = tab(a, 0, 3);
        rowWith(all, "待发货");

        // On an unpaid row, text_left cancels the order; on the then-closed row, the same button
        // deletes it, so the count falls from 3 to 2.
        click(rowWith(all, "待付款"), R.id.text_left);
        await(() -> "订单已取消".equals(toast()));
        await(() -> texts(all).contains("交易关闭"));
        click(rowWith(all, "交易关闭"), R.id.text_left);
        await(() -> count(all) == 2);
        assertEquals("删除成功", toast());

        // On a shipped row, text_right confirms receipt and the row's status changes to 已收货.
        click(rowWith(all, "待收货"), R.id.text_right);
        await(() -> texts(all).contains("已收货"));
        assertEquals("确认收货成功", toast());

        // Tab 1 lists only the paid, unshipped 701 order, which is why one row is expected.
        assertTrue(texts(tab(a, 1, 1)).contains("待发货"));
    }

    @Test
    public void orderDetailShowsAnUnpaidOrderAndPaysIt() {
        // A single unpaid order, so tab 0 has exactly one row and the detail screen shows its pay
        // bar.
        String uid = login("13608080010");
        addAddress(uid, "吴二");
        String orderId = order(uid, "801");
        MyOrderActivity a = open(MyOrderActivity.class);
        click(rowWith(tab(a, 0, 1), "待付款"), R.id.rl_toOrderDetail);
        Intent intent = next(a);
        // The row passes the server's order id under order_id, and the detail screen is opened
        // from that same intent.
        assertEquals(orderId, intent.getStringExtra("order_id"));
        MyOrderDetailActivity d = open(intent);
        await(() -> d.findViewById(R.id.ll_toPay).getVisibility() == View.VISIBLE);
        assertEquals("¥ 460", text(d, R.id.text_order_price));
        assertTrue(texts(d).contains("待付款"));

        click(d, R.id.text_toPay);
        Intent pay = next(d);
        assertEquals(ZhiFuBaoPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("order_id"));
        // The price goes to the pay screen as a bare number, unlike the "¥ 460" label on the
        // detail screen.
        assertEquals("460", pay.getStringExtra("price"));
    }

    @Test
    public void refundFromTheDetailShowsInTheListReturnedTo() {
        String uid = login("13608080011");
        addAddress(uid, "郑三");
        // Order 902 is paid but not shipped, so its row reads 待发货 and the detail screen offers a
        // refund through text_num.
        String orderId = order(uid, "902");
        server.markOrderPaid(orderId);
        MyOrderActivity a = open(MyOrderActivity.class);
        RecyclerView all = tab(a, 0, 1);
        click(rowWith(all, "待发货"), R.id.rl_toOrderDetail);
        MyOrderDetailActivity d = open(next(a));
        RecyclerView detail = (RecyclerView) d.findViewById(R.id.main_recyclerView);
        await(() -> texts(detail).contains("待发货"));

        click(d, R.id.text_num);
        RefundActivity refund = open(next(d));
        await(() -> texts(refund).contains("方向盘套"));
        type(refund, R.id.ed_name, "郑三");
        type(refund, R.id.ed_phone, "13600000003");
        type(refund, R.id.ed_reson, "尺寸不合适");
        click(refund, R.id.text_tijiao);
        // Submitting closes the refund form. The detail list below turns to 退款中 without being
        // reopened.
        await(() -> refund.isFinishing());
        assertEquals("退款申请已提交", toast());
        await(() -> texts(detail).contains("退款中"));

        click(d, R.id.base_toolbar_left);
        // The toolbar's back arrow finishes the detail screen. The list it returns to must then
        // show 退款中 too.
        assertTrue(d.isFinishing());
        await(() -> texts(all).contains("退款中"));
        // On the server side, the refunded item's status becomes "4".
        assertEquals("4", server.itemStatus(itemOf(uid, orderId)));
    }

    @Test
    public void aReusedDetailRowShowsOnlyItsOwnItemsDetails() {
        String uid = login("13911110009");
        addAddress(uid, "王五");
        // Both skus go into the cart so that one order carries two items.
        for (String sku : new String[]{"101", "301"}) CartTest.addToCart(uid, sku);
        final OrderFillInfo[] fill = new OrderFillInfo[1];
        // The sku ids are joined with a trailing comma, the form this cart request is given here.
        shop().getOrdercart(uid, "101,301,", info -> fill[0] = info);
        await(() -> fill[0] != null);
        final boolean[] done = new boolean[1];
        // The order is submitted with the address id taken from the fill answer, so getOrdercart
        // must have answered first.
        shop().submitordercart(uid, "[{\"sku_id\":\"101\"},{\"sku_id\":\"301\"}]", "0", "0",
                fill[0].getData().getAddress().getAddress_id(), info -> done[0] = true);
        await(() -> done[0]);
        // This buyer has just this one order, so index 0 is the one submitted.
        String orderId = server.ordersOf(uid).get(0);
        server.markOrderPaid(orderId);
        // Only the item returned by itemOf is shipped; the other item in the same order stays at
        // 待发货.
        ship(itemOf(uid, orderId));

        MyOrderDetailActivity d = open(MyOrderDetailActivity.class, "order_goods_id", itemOf(uid, orderId), "order_id", orderId);
        RecyclerView detail = (RecyclerView) d.findViewById(R.id.main_recyclerView);
        // The detail list shows 3 rows once loaded; positions 1 and 2 are bound below.
        await(() -> count(detail) == 3);
        // a row scrolled from the shipped item to the one still waiting to be sent
        RecyclerView.Adapter adapter = detail.getAdapter();
        // A single holder is bound first to position 1 and then to position 2, mimicking a
        // recycled row. If binding only set the tracking fields when they had values, they would
        // stay visible on the unshipped row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(detail, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.text_tracking_number).getVisibility());
        adapter.bindViewHolder(row, 2);
        assertTrue(texts(row.itemView).contains("待发货"));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.text_tracking_number).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.text_sendtime).getVisibility());
    }

    @Test
    public void orderScreensCloseTheirDialogAndStayWhenARequestFails() throws Exception {
        String uid = login("13911110010");
        addAddress(uid, "孙六");
        order(uid, "502");
        String shipped = order(uid, "602");
        server.markOrderPaid(shipped);
        String item = itemOf(uid, shipped);
        ship(item);

        // a pull to refresh on each tab
        MyOrderActivity a = open(MyOrderActivity.class);
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        // Walks the tabs from 3 down to 0. settle() lets each page build its view before the
        // refresh layout is looked up.
        for (int i = 3; i >= 0; i--) {
            pager.setCurrentItem(i, false);
            settle();
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i)
                    .getView().findViewById(R.id.swipe_refresh_layout);
            // setRefreshing alone does not call the listener, so the private mListener is read by
            // reflection and called directly, as a real pull would.
            refresh.setRefreshing(true);
            // Queued before the pull so the list request this pull starts is the one that fails.
            server.answerNext("api/order/orderlist", 200, BROKEN);
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            // Passes only if the failed request still turns the spinner off.
            await(() -> !refresh.isRefreshing());
        }

        // cancel (then cancelled for real), delete, confirm receipt
        RecyclerView all = tab(a, 0, 2);
        // The first cancel gets the broken answer and only its dialog has to close. The second
        // click, with nothing queued, really cancels the order.
        server.answerNext("api/order/cancelorder", 200, BROKEN);
        click(rowWith(all, "待付款"), R.id.text_left);
        closes();
        click(rowWith(all, "待付款"), R.id.text_left);
        await(() -> texts(all).contains("交易关闭"));
        server.answerNext("api/order/delorder", 200, BROKEN);
        click(rowWith(all, "交易关闭"), R.id.text_left);
        closes();
        server.answerNext("api/order/confirmorder", 200, BROKEN);
        click(rowWith(all, "待收货"), R.id.text_right);
        closes();
        // The failed delete and the failed confirm both leave their rows as they were.
        assertTrue(texts(all).contains("交易关闭") && texts(all).contains("待收货"));

        // the refund form's load and its submit
        server.answerNext("api/order/refundlist", 200, BROKEN);
        // The first open gets the broken refundlist answer. The second open loads normally and is
        // the one whose form gets filled in.
        open(RefundActivity.class, "order_goods_id", item);
        closes();
        RefundActivity refund = open(RefundActivity.class, "order_goods_id", item);
        closes();
        type(refund, R.id.ed_name, "孙六");
        type(refund, R.id.ed_phone, "13600000006");
        type(refund, R.id.ed_reson, "尺寸不合适");
        server.answerNext("api/order/refund", 200, BROKEN);
        click(refund, R.id.text_tijiao);
        closes();
        // A failed submit must keep the refund form open.
        assertFalse(refund.isFinishing());
    }

    /** The dialog shown last, once it has closed. */
    private static void closes() {
        // Takes whichever dialog was shown last, so it must be called right after the action that
        // opens the dialog.
        Dialog shown = dialog();
        await(() -> !shown.isShowing());
    }
}
