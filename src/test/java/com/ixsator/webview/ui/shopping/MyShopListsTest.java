/*
 * Covers two buyer lists: replies to the buyer's goods comments, and the buyer's favourite goods.
 * The reply test posts a comment as the buyer, switches to the account 13800000000 to answer it,
 * and switches back before opening the screens. The last test feeds 500 answers, and requests that
 * get no reply through noReplyToTheSecond, to the favourites and comments screens. It then checks
 * that their dialogs close and the pull spinner stops. As the comments in that test say, the
 * favourites screen makes two goodsfavorites requests, one for the count and one for the full
 * list.
 */
package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.AllRepInfo;
import com.ixsator.webview.ui.my.CollectionGoodsListActivity;
import com.ixsator.webview.ui.my.GoodsPingLuActivity;

import java.lang.reflect.Field;

import org.junit.Test;

/** Jobs 41-42: replies to my goods comments, and my favourite goods. */
public class MyShopListsTest extends Buyer {

    @Test
    public void replyToMyGoodsCommentIsListedAndAnswered() {
        String buyer = login("13608080012");
        // One flag per callback: one for posting the comment and one for the reply.
        final boolean[] done = new boolean[2];
        shop().getShopCommetn(buyer, "6", "能测胎温吗", info -> done[0] = true);
        await(() -> done[0]);
        final AllRepInfo[] comments = new AllRepInfo[1];
        shop().getAllCommetn("50", "1", "6", info -> comments[0] = info);
        // The reply must carry the c_id of the comment just posted, so the comment list is read
        // first.
        await(() -> comments[0] != null);
        login("13800000000");
        shop().getRepCommetn(buyer, "1", "6", "可以测胎温", comments[0].getData().get(0).getC_id(), info -> done[1] = true);
        await(() -> done[1]);
        // Back to the buyer, whose comment screen must now list the reply.
        login("13608080012");

        GoodsPingLuActivity mine = open(GoodsPingLuActivity.class);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.main_recyclerView);
        await(() -> texts(list).contains("可以测胎温"));
        View row = rowWith(list, "可以测胎温");
        // text_huifu opens the answer box, and GoodsDetailTest.say sends 谢谢 through it.
        click(row, R.id.text_huifu);
        GoodsDetailTest.say("谢谢");
        await(() -> "回复成功".equals(toast()));

        GoodsAllRepActivity all = open(GoodsAllRepActivity.class, "goods_id", "6");
        await(() -> texts(all).contains("用户0012 回复 车品官方店"));
        // The row's ll_to area opens the goods, passing goods_id 6.
        click(rowWith(list, "可以测胎温"), R.id.ll_to);
        assertEquals("6", next(mine).getStringExtra("goods_id"));
    }

    @Test
    public void favouriteGoodsAreListed() {
        login("13608080013");
        GoodsDetailActivity detail = GoodsDetailTest.detail("7");
        // Liking goods 7 from its detail screen is what puts the single row into the favourites
        // list.
        click(detail, R.id.img_like);
        await(() -> "收藏成功".equals(toast()));

        CollectionGoodsListActivity favourites = open(CollectionGoodsListActivity.class);
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.main_recyclerView);
        await(() -> count(list) == 1);
        click(rowWith(list, "真皮座套"), R.id.rl_to);
        Intent goods = next(favourites);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("7", goods.getStringExtra("goods_id"));
    }

    @Test
    public void listsStopLoadingWhenARequestGetsNoReply() throws Exception {
        String uid = login("13911110012");
        final boolean[] liked = new boolean[1];
        // The like is made directly through the shop action, so the favourites screen has one
        // entry to load.
        shop().goodsLike(uid, "7", "0", info -> liked[0] = true);
        await(() -> liked[0]);

        // the count comes back, the full list's request gets no reply
        noReplyToTheSecond("api/Mygoods/goodsfavorites", () -> open(CollectionGoodsListActivity.class));
        Dialog favourites = dialog();
        await(() -> !favourites.isShowing());
        // the count's request gets no reply, at the start and on a pull; then a pull's full list gets none
        server.answerNext("api/Mygoods/goodsfavorites", 500, "");
        open(CollectionGoodsListActivity.class);
        Dialog countFails = dialog();
        await(() -> !countFails.isShowing());
        CollectionGoodsListActivity shown = open(CollectionGoodsListActivity.class);
        RecyclerView list = (RecyclerView) shown.findViewById(R.id.main_recyclerView);
        await(() -> count(list) == 1);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) shown.findViewById(R.id.swipe_refresh_layout);
        // The private listener is read once and reused, because both pulls below must go through
        // the same refresh handler.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(refresh);
        // The pull's first request, the count, gets the 500 answer; the spinner must still stop.
        server.answerNext("api/Mygoods/goodsfavorites", 500, "");
        refresh.setRefreshing(true);
        pull.onRefresh();
        await(() -> !refresh.isRefreshing());
        refresh.setRefreshing(true);
        // On this pull the count is answered but the full list gets no reply; the spinner must
        // stop anyway.
        noReplyToTheSecond("api/Mygoods/goodsfavorites", pull::onRefresh);
        await(() -> !refresh.isRefreshing());

        // The comments screen first gets a 500 answer, and then, on a second open, no reply at
        // all.
        server.answerNext("api/mygoods/goodscomments", 500, "");
        open(GoodsPingLuActivity.class);
        Dialog firstFails = dialog();
        await(() -> !firstFails.isShowing());
        noReplyToTheSecond("api/mygoods/goodscomments", () -> open(GoodsPingLuActivity.class));
        Dialog secondFails = dialog();
        await(() -> !secondFails.isShowing());
    }

}
