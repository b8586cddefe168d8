package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixsator.webview.R;

import org.junit.Test;

/** Job 34: the cart, and checking it out into an order. */
public class CartTest extends Buyer {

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
        assertEquals("300元", text(cart, R.id.text_zongjia));

        click(touch(list, 0), R.id.img_Add);
        await(() -> "400元".equals(text(cart, R.id.text_zongjia)));
        assertEquals(Integer.valueOf(2), server.cart(uid).get("101"));
        click(touch(list, 0), R.id.img_decrease);
        await(() -> "300元".equals(text(cart, R.id.text_zongjia)));
        click(touch(list, 1), R.id.delete);
        await(() -> "100元".equals(text(cart, R.id.text_zongjia)));
        assertFalse(server.cart(uid).containsKey("301"));

        click(cart, R.id.text_toJieSuan);
        await(() -> cart.isFinishing());
        Intent fill = next(cart);
        assertEquals("101,", fill.getStringExtra("sku_id"));
        assertEquals("1", fill.getStringExtra("buyOrCar"));
        OrderFillingActivity form = open(fill);
        await(() -> "¥ 110".equals(text(form, R.id.text_total_price)));
        click(form, R.id.text_tijiao);
        await(() -> form.isFinishing());
        assertEquals(SureOrderActivity.class.getName(), next(form).getComponent().getClassName());
        assertEquals(1, server.ordersOf(uid).size());
        assertTrue(server.cart(uid).isEmpty());
    }
}
