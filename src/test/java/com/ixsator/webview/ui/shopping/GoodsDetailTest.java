package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.ixsator.webview.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Jobs 29-33: a goods detail, its favourite, share, comments and the SKU sheet. */
@Config(qualifiers = "h3000dp")
public class GoodsDetailTest extends Buyer {

    static GoodsDetailActivity detail(String goodsId) {
        GoodsDetailActivity a = open(GoodsDetailActivity.class, "goods_id", goodsId);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.main_recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return a;
    }

    /** Types text into the comment dialog that is showing and sends it. */
    static void say(String text) {
        Dialog d = dialog(R.id.hu_comment_text);
        ((EditText) d.findViewById(R.id.hu_comment_text)).setText(text);
        d.findViewById(R.id.hu_comment_send).performClick();
    }

    @Test
    public void detailShowsTheGoodsAndTheHeartTogglesFavourite() {
        login("13608080001");
        GoodsDetailActivity a = detail("2");
        assertTrue(texts(a).contains("音响同轴喇叭套装"));
        assertTrue(texts(a).contains("猜你喜欢"));

        click(a, R.id.img_like);
        await(() -> "收藏成功".equals(toast()));
        click(a, R.id.img_like);
        await(() -> "已取消收藏".equals(toast()));
    }

    @Test
    public void sharingAGoodsIsCounted() {
        String uid = login("13608080002");
        int score = server.score(uid);
        GoodsDetailActivity a = detail("3");
        click(a, R.id.img_share);
        ListView platforms = (ListView) dialog(R.id.hs_share_list).findViewById(R.id.hs_share_list);
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        await(() -> "分享成功".equals(toast()));
        assertEquals(score + 5, server.score(uid));
    }

    @Test
    public void commentThenTheSellerRepliesInAllComments() {
        login("13608080003");
        GoodsDetailActivity a = detail("5");
        click(a, R.id.text_showDilog);
        say("支架很稳");
        await(() -> "评论成功".equals(toast()));
        await(() -> texts(a).contains("支架很稳"));

        click(a, R.id.ll_all);
        GoodsAllRepActivity all = open(next(a));
        await(() -> texts(all).contains("支架很稳"));

        login("13800000000");
        GoodsAllRepActivity seller = open(GoodsAllRepActivity.class, "goods_id", "5");
        await(() -> texts(seller).contains("支架很稳"));
        click(seller, R.id.rl_huifu);
        say("感谢支持");
        await(() -> "回复成功".equals(toast()));
        await(() -> texts(seller).contains("车品官方店 回复 用户0003"));
        assertTrue(texts(seller).contains("感谢支持"));
    }

    @Test
    public void pickedSkuGoesIntoTheCart() {
        String uid = login("13608080004");
        GoodsDetailActivity a = detail("4");
        click(a, R.id.text_add_inCar);
        Dialog sheet = dialog(R.id.text_btn);
        RecyclerView skus = (RecyclerView) sheet.findViewById(R.id.main_recyclerView);
        click(row(skus, 1), R.id.img_choice);
        assertEquals("添加购物车", ((android.widget.TextView) sheet.findViewById(R.id.text_btn)).getText().toString());
        sheet.findViewById(R.id.text_btn).performClick();
        await(() -> "已加入购物车".equals(toast()));
        assertEquals(Integer.valueOf(1), server.cart(uid).get("402"));
    }
}
