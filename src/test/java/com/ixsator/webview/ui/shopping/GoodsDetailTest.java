/*
 * Tests the goods detail screen and its full comment list against the test server: the favourite
 * heart, sharing and its score, comments and seller replies, the SKU sheet adding to the cart, a
 * refresh followed by opening a recommended goods, reuse of comment rows, and cut-off answers on
 * each request. detail opens a goods and waits for its list to fill. say writes into the dialog
 * that holds the comment box and sends. The tall screen qualifier lays out more rows of the long
 * detail list, and row and rowWith can only find rows that are laid out.
 */
package com.ixsator.webview.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixsator.webview.R;
import com.ixsator.webview.utils.ChangeExpressionUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Jobs 29-33: a goods detail, its favourite, share, comments and the SKU sheet. */
@Config(qualifiers = "h3000dp")
public class GoodsDetailTest extends Buyer {

    /**
     * An adapter with at least one item means the first answer for this goods has arrived.
     */
    static GoodsDetailActivity detail(String goodsId) {
        GoodsDetailActivity a = open(GoodsDetailActivity.class, "goods_id", goodsId);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.main_recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return a;
    }

    /** Types text into the comment dialog that is showing and sends it. */
    static void say(String text) {
        // dialog(id) waits past any loading dialog until the one holding the comment box is
        // showing.
        Dialog d = dialog(R.id.hu_comment_text);
        ((EditText) d.findViewById(R.id.hu_comment_text)).setText(text);
        // No frame follows the send, so callers await a toast or a text.
        d.findViewById(R.id.hu_comment_send).performClick();
    }

    @Test
    public void detailShowsTheGoodsAndTheHeartTogglesFavourite() {
        login("13608080001");
        GoodsDetailActivity a = detail("2");
        // texts(a) gives only visible texts, so the goods title and the recommendations heading
        // must both show.
        assertTrue(texts(a).contains("音响同轴喇叭套装"));
        assertTrue(texts(a).contains("猜你喜欢"));

        // The same heart both adds and removes the favourite, told apart only by the toast.
        click(a, R.id.img_like);
        await(() -> "收藏成功".equals(toast()));
        click(a, R.id.img_like);
        await(() -> "已取消收藏".equals(toast()));
    }

    @Test
    public void sharingAGoodsIsCounted() {
        String uid = login("13608080002");
        // The score is read first: one counted share adds 5, so a score of 20 must become 25.
        int score = server.score(uid);
        GoodsDetailActivity a = detail("3");
        click(a, R.id.img_share);
        ListView platforms = (ListView) dialog(R.id.hs_share_list).findViewById(R.id.hs_share_list);
        // Picks the first platform of the share dialog's list.
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        await(() -> "分享成功".equals(toast()));
        assertEquals(score + 5, server.score(uid));
    }

    @Test
    public void commentThenTheSellerRepliesInAllComments() {
        login("13608080003");
        GoodsDetailActivity a = detail("5");
        // text_showDilog opens the comment box on the detail screen.
        click(a, R.id.text_showDilog);
        say("支架很稳");
        await(() -> "评论成功".equals(toast()));
        await(() -> texts(a).contains("支架很稳"));

        // ll_all starts the full comment list for this goods.
        click(a, R.id.ll_all);
        GoodsAllRepActivity all = open(next(a));
        await(() -> texts(all).contains("支架很稳"));

        // Logging in as another account and reopening the list shows the same comment with a reply
        // button.
        login("13800000000");
        GoodsAllRepActivity seller = open(GoodsAllRepActivity.class, "goods_id", "5");
        await(() -> texts(seller).contains("支架很稳"));
        click(seller, R.id.rl_huifu);
        say("感谢支持");
        await(() -> "回复成功".equals(toast()));
        // The reply row names the shop replying and the commenting user, followed by the reply
        // text.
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
        // Selects the second SKU of the sheet, which the server records as sku 402.
        click(row(skus, 1), R.id.img_choice);
        // The sheet's button reads as add-to-cart because it was opened from the add-to-cart
        // button.
        assertEquals("添加购物车", ((android.widget.TextView) sheet.findViewById(R.id.text_btn)).getText().toString());
        sheet.findViewById(R.id.text_btn).performClick();
        await(() -> "已加入购物车".equals(toast()));
        assertEquals(Integer.valueOf(1), server.cart(uid).get("402"));
    }

    @Test
    public void aRecommendedGoodsOpensAfterARefreshWithoutTheLastPick() throws Exception {
        String uid = login("13911110002");
        GoodsDetailActivity a = detail("6");
        click(a, R.id.text_add_inCar);
        Dialog sheet = dialog(R.id.text_btn);
        // A SKU is picked on goods 6 and the sheet closed without adding, so the pick must not
        // carry over.
        click(row((RecyclerView) sheet.findViewById(R.id.main_recyclerView), 1), R.id.img_choice);
        sheet.findViewById(R.id.view_close).performClick();

        // Pulled down to refresh, then the first recommended goods (车载音响低音炮) is tapped.
        RecyclerView list = (RecyclerView) a.findViewById(R.id.main_recyclerView);
        SwipeRefreshLayout refresh = a.findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in a private field, so reflection runs the same
        // refresh a pull would, and depends on that field's name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        RecyclerView.Adapter before = list.getAdapter();
        // A refresh replaces the adapter, so it is compared by identity, and the spinner must have
        // stopped.
        await(() -> list.getAdapter() != before && !refresh.isRefreshing());
        RecyclerView.Adapter refreshed = list.getAdapter();
        // The recommendations are the last row of the list and hold their own list.
        View recommended = row(list, count(list) - 1);
        click(row((RecyclerView) recommended.findViewById(R.id.main_recyclerView), 0), R.id.ll_to);
        // The recommended goods loads into this same activity, again by replacing the adapter.
        await(() -> list.getAdapter() != refreshed && count(list) > 0);

        // The cart gets that goods' first SKU, and a comment goes to that goods.
        click(a, R.id.text_add_inCar);
        dialog(R.id.text_btn).findViewById(R.id.text_btn).performClick();
        await(() -> "已加入购物车".equals(toast()));
        // The cart holds only sku 101 at quantity 1, so the earlier pick on goods 6 was dropped.
        assertEquals("{101=1}", server.cart(uid).toString());
        click(a, R.id.text_showDilog);
        say("低音很足");
        await(() -> "评论成功".equals(toast()));
        await(() -> texts(a).contains("低音很足"));
    }

    /**
     * Comments are encoded with stringToUnicode before sending, as the comment box does.
     */
    static void comment(String uid, String goodsId, String text) {
        final boolean[] done = new boolean[1];
        shop().getShopCommetn(uid, goodsId, ChangeExpressionUtil.stringToUnicode(text), info -> done[0] = true);
        await(() -> done[0]);
    }

    @Test
    public void aCommentRowShowsNoReplyBoxWithoutRepliesAndReusedCanOnlyAnswerAllowedComments() {
        // The second login stays active, so the comment on the second line is the current user's
        // own.
        comment(login("13911110003"), "7", "做工一般");
        comment(login("13911110004"), "7", "物流很快");
        GoodsDetailActivity a = detail("7");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.main_recyclerView);
        View mine = rowWith(list, "物流很快");
        // A comment with no replies hides its reply area.
        assertEquals(View.GONE, mine.findViewById(R.id.down_backGround).getVisibility());
        // The row of the user's own comment is reused for the other user's comment, which the user
        // may not answer.
        assertTrue(mine.findViewById(R.id.rl_huifu).hasOnClickListeners());
        // Binding the same holder to the other comment's position imitates the list reusing the
        // row.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(mine), list.getChildAdapterPosition(rowWith(list, "做工一般")));
        assertEquals("做工一般", ((android.widget.TextView) mine.findViewById(R.id.text_content)).getText().toString());
        // Rebinding removes the reply handler, so a reused row never keeps one for a comment the
        // user may not answer.
        assertFalse(mine.findViewById(R.id.rl_huifu).hasOnClickListeners());

        GoodsAllRepActivity all = open(GoodsAllRepActivity.class, "goods_id", "7");
        await(() -> texts(all).contains("物流很快"));
        View row = rowWith((RecyclerView) all.findViewById(R.id.main_recyclerView), "物流很快");
        // The full comment list hides the empty reply area the same way.
        assertEquals(View.GONE, row.findViewById(R.id.down_backGround).getVisibility());
    }

    @Test
    public void brokenAnswersCloseTheDialogAndKeepTheScreens() {
        login("13911110005");
        GoodsDetailActivity a = detail("8");
        // A broken answer (as on a network failure) closes the dialog and changes nothing.
        server.answerNext("api/goods/addfavorite", 200, "{\"code\":");
        click(a, R.id.img_like);
        await(() -> !dialog().isShowing());
        // A failed SKU load closes the loading dialog without a sheet, and the next tap loads
        // again.
        server.answerNext("api/shopping/goodsattrlist", 200, "{\"code\":");
        click(a, R.id.text_add_inCar);
        await(() -> !dialog().isShowing());
        click(a, R.id.text_add_inCar);
        Dialog sheet = dialog(R.id.text_btn);
        server.answerNext("api/shopping/addtocart", 200, "{\"code\":");
        sheet.findViewById(R.id.text_btn).performClick();
        await(() -> !dialog().isShowing());
        // A failed add keeps the sheet open.
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.view_close).performClick();

        // The comment box stays open on a broken answer, and sending again goes through.
        click(a, R.id.text_showDilog);
        server.answerNext("api/goods/addcomment", 200, "{\"code\":");
        say("包装很好");
        // A failed send keeps the box open and shows no toast, so settle gives it time, and the
        // second say sends from the same box.
        settle();
        say("包装很好");
        await(() -> texts(a).contains("包装很好"));
        // rl_huifu answers the comment, and ll_rep answers a reply.
        click(a, R.id.rl_huifu);
        server.answerNext("api/goods/replycomment", 200, "{\"code\":");
        say("补充一句");
        settle();
        say("补充一句");
        await(() -> texts(a).contains("补充一句"));
        click(a, R.id.ll_rep);
        server.answerNext("api/goods/replycomment", 200, "{\"code\":");
        say("再补一句");
        // This failed reply is not sent again, and only the screens staying open is checked.
        settle();

        click(a, R.id.ll_all);
        GoodsAllRepActivity all = open(next(a));
        await(() -> texts(all).contains("补充一句"));
        // ll_pinglun opens the comment box from the full comment list.
        click(all, R.id.ll_pinglun);
        server.answerNext("api/goods/addcomment", 200, "{\"code\":");
        say("安装方便");
        settle();
        say("安装方便");
        await(() -> texts(all).contains("安装方便"));
        click(all, R.id.rl_huifu);
        server.answerNext("api/goods/replycomment", 200, "{\"code\":");
        say("好评");
        settle();
        // The failed reply is left as it is, and the reply to a reply is sent twice instead.
        click(all, R.id.ll_rep);
        server.answerNext("api/goods/replycomment", 200, "{\"code\":");
        say("追评");
        settle();
        say("追评");
        await(() -> texts(all).contains("追评"));
        assertFalse(a.isFinishing());
        assertFalse(all.isFinishing());
    }
}
