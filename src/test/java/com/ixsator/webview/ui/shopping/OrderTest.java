/*
 * Walks the buying path from a goods detail screen through the order form, the confirmation screen
 * and the pay screen, checking totals against the test server. The first test changes the
 * quantity, picks another address while the form is paused, adds a remark and submits, then checks
 * the points spent and the order status. The second plays an Alipay unpaid answer and a WeChat
 * result fed to WXPayEntryActivity.onResp. The last two queue broken or failed answers and check
 * that the form and the pay screen stay usable.
 */
package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixsator.webview.R;
import com.ixsator.webview.ui.ZhiFuBaoPayActivity;
import com.ixsator.webview.ui.my.MyOrderActivity;
import com.ixsator.webview.ui.my.PaySuccessActivity;
import com.ixsator.webview.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 35-36: fill in an order, confirm it and pay it. */
public class OrderTest extends Buyer {

    @Test
    public void buyNowWithQuantityPointsRemarkAndAPickedAddress() {
        String uid = login("13608080006");
        addAddress(uid, "李四");
        addAddress(uid, "王五");
        GoodsDetailActivity detail = GoodsDetailTest.detail("2");
        click(detail, R.id.text_buy);
        // The buy button shows a dialog; its 立即购买 text starts the form for sku 201 with buyOrCar
        // "0".
        clickText(dialog(R.id.text_btn).getWindow().getDecorView(), "立即购买");
        Intent buy = next(detail);
        assertEquals("201", buy.getStringExtra("sku_id"));
        assertEquals("0", buy.getStringExtra("buyOrCar"));
        // Built through a controller so the test can pause and resume the form itself around the
        // address list.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(OrderFillingActivity.class, buy).setup();
        Activity form = c.get();
        await(() -> "收货人: 李四".equals(text(form, R.id.text_name_tel)));
        settle(); // the form loads on create and again on resume

        // 3 pieces at 150 + postage 10; 500 points (5 yuan) are used by default.
        View line = ((android.view.ViewGroup) form.findViewById(R.id.ll_father)).getChildAt(0);
        // Two clicks raise the quantity from 1 to 3: 3 × 150 + 10 postage = 460.
        click(line, R.id.img_add);
        click(line, R.id.img_add);
        assertEquals("¥460", text(form, R.id.text_total_price));

        // Another address is picked in the list (it becomes the default) and the form shows it.
        click(form, R.id.ll_address);
        // The form is paused before the list opens, so the resume below reloads it with the newly
        // picked address.
        c.pause();
        AddressListActivity addresses = open(next(form));
        RecyclerView rows = (RecyclerView) addresses.findViewById(R.id.address_recycler);
        await(() -> count(rows) == 2);
        touch(rows, 1);
        pick(0);
        await(() -> addresses.isFinishing());
        // Resuming reloads the form, which then shows 王五.
        c.resume();
        await(() -> "收货人: 王五".equals(text(form, R.id.text_name_tel)));
        // The reloaded form keeps the quantity.
        line = ((android.view.ViewGroup) form.findViewById(R.id.ll_father)).getChildAt(0);
        assertEquals("3", ((android.widget.TextView) line.findViewById(R.id.text_sku_num)).getText().toString());
        // After the reload the total is written with a space ("¥ 460"), unlike the unspaced "¥460"
        // from the plus button.
        assertEquals("¥ 460", text(form, R.id.text_total_price));

        ((EditText) line.findViewById(R.id.ed_beizhu)).setText("请尽快发货");
        click(form, R.id.text_tijiao);
        await(() -> form.isFinishing());

        SureOrderActivity sure = open(next(form));
        // 460 less 5 yuan of points gives the confirmation total of ¥ 455.
        await(() -> "¥ 455".equals(text(sure, R.id.text_total_price)));
        assertEquals("¥ 5", text(sure, R.id.text_score));
        assertEquals("收货人: 王五", text(sure, R.id.text_name_tel));
        View bought = ((android.view.ViewGroup) sure.findViewById(R.id.ll_father)).getChildAt(0);
        assertEquals("3", ((android.widget.TextView) bought.findViewById(R.id.text_sku_num)).getText().toString());
        assertEquals("请尽快发货", ((EditText) bought.findViewById(R.id.ed_beizhu)).getText().toString());
        // All of the buyer's points were spent on this order, and it is still unpaid (status "0").
        assertEquals(0, server.score(uid));
        assertEquals("0", server.orderStatus(server.ordersOf(uid).get(0)));
    }

    @Test
    public void payingSaysUnpaidAndOnlyAPlayedWeChatResultReachesSuccess() {
        String uid = login("13608080007");
        addAddress(uid, "赵六");
        // An order for sku 301 totals 210, the figure the pay screen receives.
        String orderId = order(uid, "301");
        SureOrderActivity sure = open(SureOrderActivity.class, "order_id", orderId);
        await(() -> "¥ 210".equals(text(sure, R.id.text_total_price)));
        click(sure, R.id.text_tijiao);
        Intent toPay = next(sure);
        assertEquals(orderId, toPay.getStringExtra("order_id"));
        assertEquals("210", toPay.getStringExtra("price"));

        // Alipay answers unpaid: the user is told and the pay screen closes; twice in a row.
        for (int i = 0; i < 2; i++) {
            ZhiFuBaoPayActivity pay = open(toPay);
            assertEquals("210 ¥", text(pay, R.id.text_prcie));
            click(pay, R.id.text_pay);
            await(() -> "支付失败".equals(toast()) && pay.isFinishing());
            assertEquals("0", server.orderStatus(orderId));
        }

        // WeChat Pay: no WeChat here, so nothing happens and the order stays unpaid...
        ZhiFuBaoPayActivity pay = open(toPay);
        click(pay, R.id.ll_WX);
        click(pay, R.id.text_pay);
        settle();
        assertFalse(pay.isFinishing());
        // With no WeChat present, paying starts no screen and leaves the pay screen open.
        assertNull(next(pay));
        // ...until the test plays WeChat's paid answer.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code; only this played answer moves the pay screen
        // on to PaySuccessActivity.
        paid.errCode = 0;
        wx.onResp(paid);
        frame();
        PaySuccessActivity success = open(next(pay));
        assertTrue(pay.isFinishing());
        click(success, R.id.text_lookorder);
        assertEquals(MyOrderActivity.class.getName(), next(success).getComponent().getClassName());
        // The played result does not reach the server, so the order stays unpaid there.
        assertEquals("0", server.orderStatus(orderId));
    }

    @Test
    public void brokenAnswersLeaveTheOrderFormAndThePayScreenOpen() {
        String uid = login("13911110006");
        addAddress(uid, "孙七");
        OrderFillingActivity form = open(OrderFillingActivity.class, "sku_id", "201", "buyOrCar", "0");
        await(() -> "收货人: 孙七".equals(text(form, R.id.text_name_tel)));
        settle(); // the form loads on create and again on resume
        // A broken submit answer: the loading dialog closes, the form stays open, and no order is
        // created.
        server.answerNext("api/order/submitordernow", 200, "{\"code\":");
        click(form, R.id.text_tijiao);
        await(() -> !dialog().isShowing());
        assertFalse(form.isFinishing());
        assertTrue(server.ordersOf(uid).isEmpty());

        // The pay screen stays on a broken answer, and paying again gets the real answer.
        String orderId = order(uid, "201");
        ZhiFuBaoPayActivity pay = open(ZhiFuBaoPayActivity.class, "order_id", orderId, "price", "160");
        click(pay, R.id.ll_WX);
        server.answerNext("api/WXpay/WeChatPay", 200, "{\"code\":");
        click(pay, R.id.text_pay);
        settle();
        click(pay, R.id.ll_zhifubao);
        server.answerNext("api/Alipay/getorderinfo", 200, "{\"code\":");
        // Both the WeChat and the Alipay requests got broken answers, and the screen is still open
        // after each.
        click(pay, R.id.text_pay);
        settle();
        assertFalse(pay.isFinishing());
        // Nothing is queued now, so the normal unpaid answer arrives and the screen closes with
        // 支付失败.
        click(pay, R.id.text_pay);
        await(() -> "支付失败".equals(toast()) && pay.isFinishing());
    }

    @Test
    public void aFailedLoadOrAnEmptyPostageLeavesTheFormUsable() {
        login("13911110007");
        Intent buy = new Intent(app(), OrderFillingActivity.class).putExtra("sku_id", "201").putExtra("buyOrCar", "0");
        // The form's load fails (not resumed, so it loads once): submitting sends nothing.
        server.answerNext("api/order/ordernow", 500, "");
        // create() and visible() without resume run a single load, so the queued 500 answer is the
        // only one used.
        Activity failed = Robolectric.buildActivity(OrderFillingActivity.class, buy).create().visible().get();
        await(() -> !dialog().isShowing());
        // With no loaded data, submitting must neither finish nor leave the form.
        click(failed, R.id.text_tijiao);
        assertFalse(failed.isFinishing());

        // A line without postage: plus and minus count the price only.
        server.answerNext("api/order/ordernow", 200, "{\"code\":200,\"message\":\"ok\",\"data\":{\"score\":\"0\",\"total_price\":\"150\","
                + "\"list\":[{\"goods_name\":\"音响同轴喇叭套装\",\"sku_id\":\"201\",\"num\":\"1\",\"goods_price\":\"150\",\"goods_postage\":\"\",\"sku_num\":\"20\"}]}}");
        Activity form = Robolectric.buildActivity(OrderFillingActivity.class, buy).create().visible().get();
        await(() -> "¥ 150".equals(text(form, R.id.text_total_price)));
        View line = ((android.view.ViewGroup) form.findViewById(R.id.ll_father)).getChildAt(0);
        click(line, R.id.img_add);
        assertEquals("¥300", text(form, R.id.text_total_price));
        click(line, R.id.img_decrease);
        assertEquals("¥150", text(form, R.id.text_total_price));
    }
}
