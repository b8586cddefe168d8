/*
 * Tests the cart screen and the order form it leads to against the test server, filling the cart
 * through the shop action before the screen opens. The first test changes quantities, deletes a
 * line and checks out, comparing the shown totals with the server's cart and orders. The second
 * gives each request one cut-off JSON answer and checks that the loading dialog closes, the
 * screens stay open and the server data is unchanged.
 */
package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixsator.webview.R;

import org.junit.Test;

/** Job 34: the cart, and checking it out into an order. */
public class CartTest extends Buyer {

    /**
     * Blocks on the callback flag so the item is in the server cart before any screen reads it.
     */
    static void addToCart(String uid, String sku) {
        final boolean[] done = new boolean[1];
        shop().getAddInCarList(uid, sku, info -> done[0] = true);
        await(() -> done[0]);
    }

    @Test
    public void cartQuantitiesDeleteAndCheckout() {
        String uid = login("13608080005");
        addAddress(uid, "张三");
        addToCart(uid, "101");
        addToCart(uid, "301");
        ShoppingCarActivity cart = open(ShoppingCarActivity.class);
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.main_recyclerView);
        await(() -> count(list) == 2);
        // The totals below imply sku 101 costs 100 and sku 301 costs 200, so one of each gives
        // 300.
        assertEquals("300元", text(cart, R.id.text_zongjia));

        click(touch(list, 0), R.id.img_Add);
        // One more of sku 101 gives 2 × 100 + 200 = 400; lowering it again returns to 300.
        await(() -> "400元".equals(text(cart, R.id.text_zongjia)));
        // server.cart maps each sku to its quantity.
        assertEquals(Integer.valueOf(2), server.cart(uid).get("101"));
        click(touch(list, 0), R.id.img_decrease);
        await(() -> "300元".equals(text(cart, R.id.text_zongjia)));
        // Row 1 holds sku 301, so deleting it leaves 100 for the single sku 101.
        click(touch(list, 1), R.id.delete);
        await(() -> "100元".equals(text(cart, R.id.text_zongjia)));
        assertFalse(server.cart(uid).containsKey("301"));

        click(cart, R.id.text_toJieSuan);
        await(() -> cart.isFinishing());
        Intent fill = next(cart);
        // The cart passes its checked skus as a list with a comma after each id, plus buyOrCar
        // "1".
        assertEquals("101,", fill.getStringExtra("sku_id"));
        assertEquals("1", fill.getStringExtra("buyOrCar"));
        OrderFillingActivity form = open(fill);
        // The form's total for the same line is 10 above the cart's 100.
        await(() -> "¥ 110".equals(text(form, R.id.text_total_price)));
        click(form, R.id.text_tijiao);
        await(() -> form.isFinishing());
        // Submitting finishes the form, opens the order confirmation, records one order and
        // empties the cart.
        assertEquals(SureOrderActivity.class.getName(), next(form).getComponent().getClassName());
        assertEquals(1, server.ordersOf(uid).size());
        assertTrue(server.cart(uid).isEmpty());
    }

    @Test
    public void brokenAnswersCloseTheDialogAndKeepTheCartAndTheForm() {
        String uid = login("13911110011");
        addAddress(uid, "张三");
        addToCart(uid, "101");
        ShoppingCarActivity cart = open(ShoppingCarActivity.class);
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.main_recyclerView);
        await(() -> count(list) == 1);

        // A broken answer (as on a network failure) closes the dialog and changes nothing.
        server.answerNext("api/shopping/addcartnum", 200, "{\"code\":");
        // A failed quantity change still closes the loading dialog.
        click(touch(list, 0), R.id.img_Add);
        await(() -> !dialog().isShowing());
        server.answerNext("api/shopping/addcartnum", 200, "{\"code\":");
        click(touch(list, 0), R.id.img_decrease);
        await(() -> !dialog().isShowing());
        server.answerNext("api/order/ordercheck", 200, "{\"code\":");
        // The failed order check keeps the cart open and starts no form.
        click(cart, R.id.text_toJieSuan);
        await(() -> !dialog().isShowing());
        assertFalse(cart.isFinishing());

        // Checkout just failed, so the form is opened directly with the extras the cart would
        // send.
        OrderFillingActivity form = open(OrderFillingActivity.class, "sku_id", "101,", "buyOrCar", "1");
        await(() -> "¥ 110".equals(text(form, R.id.text_total_price)));
        settle(); // the form loads on create and again on resume
        // The first child of ll_father is the goods line, which carries its own add and decrease
        // buttons.
        View line = ((ViewGroup) form.findViewById(R.id.ll_father)).getChildAt(0);
        server.answerNext("api/shopping/addcartnum", 200, "{\"code\":");
        click(line, R.id.img_add);
        await(() -> !dialog().isShowing());
        server.answerNext("api/shopping/addcartnum", 200, "{\"code\":");
        click(line, R.id.img_decrease);
        await(() -> !dialog().isShowing());
        server.answerNext("api/order/submitordercart", 200, "{\"code\":");
        click(form, R.id.text_tijiao);
        await(() -> !dialog().isShowing());
        assertFalse(form.isFinishing());
        // After every failure there is still no order, and the cart keeps one of sku 101.
        assertTrue(server.ordersOf(uid).isEmpty());
        assertEquals(Integer.valueOf(1), server.cart(uid).get("101"));

        // Deleting shows no dialog: after a broken answer the row stays and the next try deletes it.
        server.answerNext("api/shopping/delcartnum", 200, "{\"code\":");
        click(touch(list, 0), R.id.delete);
        // No dialog follows a delete, so settle stands in for waiting on one before the retry.
        settle();
        assertFalse(cart.isFinishing());
        click(touch(list, 0), R.id.delete);
        await(() -> server.cart(uid).isEmpty());
    }
}
