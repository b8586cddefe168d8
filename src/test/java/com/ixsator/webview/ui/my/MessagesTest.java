/*
 * Builds server-side state through the app's own Action objects, then opens the message-centre
 * screens and checks their badges, lists and replies. That state is a shipped order, a comment
 * with a reply, and a customer-service message. call turns one callback-style request into a
 * blocking wait, and orderShippedTo chains several such requests because each needs the previous
 * answer. Several tests queue a failing or cut-off answer with server.answerNext for one path.
 * They then check that the loading dialog or refresh spinner ends and the screen stays open.
 */
package com.ixsator.webview.ui.my;

import static com.ixsator.webview.ui.my.Screens.launch;
import static com.ixsator.webview.ui.my.Screens.myTab;
import static com.ixsator.webview.ui.my.Screens.next;
import static com.ixsator.webview.ui.my.Screens.row;
import static com.ixsator.webview.ui.my.Screens.started;
import static com.ixsator.webview.ui.my.Screens.tap;
import static com.ixsator.webview.ui.my.Screens.text;
import static com.ixsator.webview.ui.my.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.AddressListInfo;
import com.ixsator.webview.moudle.CommentListInfo;
import com.ixsator.webview.moudle.MsgNumInfo;
import com.ixsator.webview.moudle.SubmitOrderInfo;
import com.ixsator.webview.moudle.myOrderListInfo;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.ui.selected.ChatActivity;
import com.ixsator.webview.ui.selected.MessageActivity;
import com.ixsator.webview.ui.selected.MessageReplayMeAcvivity;
import com.ixsator.webview.ui.selected.ReplyingActivity;

import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The message centre: badges, system messages, replies to me, customer service. */
public class MessagesTest extends AppTest {

    @Test
    public void centreShowsTheBadgesAndASystemMessageOpensMyOrders() {
        String uid = login("13500090041");
        orderShippedTo(uid);
        server.serviceSays(uid, "您好");
        MainActivity main = launch();
        View my = myTab(main);
        // The My tab badge is the sum of both sources: one system message from the shipped order
        // plus one service message gives "2".
        await(() -> "2".equals(text(my.findViewById(R.id.text_msgCount))));
        tap(my.findViewById(R.id.img_search_my));
        MessageActivity centre = next(main, MessageActivity.class);
        // The centre splits that total into its own badges, 1 and 1.
        assertEquals("1", text(centre, R.id.text_msgCount));
        assertEquals("1", text(centre, R.id.text_msgkefu));

        tap(centre, R.id.ll_system);
        // The system badge is hidden as soon as the row is tapped, before the list screen is
        // checked.
        assertEquals(View.GONE, centre.findViewById(R.id.text_msgCount).getVisibility());
        SystemMessageActivity system = next(centre, SystemMessageActivity.class);
        await(() -> row(system, 0) != null);
        assertEquals("订单已发货", text(row(system, 0).findViewById(R.id.text_title)));
        // lld_to is the part of a system-message row that opens MyOrderActivity.
        tap(row(system, 0).findViewById(R.id.lld_to));
        started(system, MyOrderActivity.class);

        tap(centre, R.id.ll_interaction);
        assertEquals(View.GONE, centre.findViewById(R.id.text_msgkefu).getVisibility());
        started(centre, ChatActivity.class);
    }

    @Test
    public void aReplyToMyCommentIsListedAndAnswered() {
        String me = login("13500090042");
        SelctedAction videos = app().getDataManger().getSelctedAction();
        // "me" posts a comment on video "3", and call waits for the answer so the list read below
        // includes it.
        call(done -> videos.addCommentlist("这台车真漂亮", "3", me, info -> done.run()));
        CommentListInfo[] comments = new CommentListInfo[1];
        // Arrays hold the callback's result because a lambda cannot assign a local variable.
        videos.Commentlist("50", "1", "3", me, info -> comments[0] = info);
        await(() -> comments[0] != null);
        // The first entry's id is taken as the comment just posted, and the reply below targets
        // it.
        String commentId = comments[0].getData().get(0).getC_id();
        // Logging in as a second user makes the reply come from "other". Logging back in as "me"
        // makes the reply list show it.
        String other = login("13500090043");
        call(done -> videos.replayerComment(me, other, "3", "2", commentId, "同感", info -> done.run()));
        login("13500090042");

        // The My tab hands over an empty count until its count request has come back.
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("masNum", new MsgNumInfo())).setup().get();
        assertEquals(View.GONE, centre.findViewById(R.id.text_msgCount).getVisibility());
        tap(centre, R.id.ll_replayMy);
        MessageReplayMeAcvivity replies = next(centre, MessageReplayMeAcvivity.class);
        await(() -> row(replies, 0) != null);
        assertEquals("同感", text(row(replies, 0).findViewById(R.id.text_top_content)));
        assertEquals("这台车真漂亮", text(row(replies, 0).findViewById(R.id.text_down_content)));
        tap(row(replies, 0).findViewById(R.id.text_reply));
        ReplyingActivity answer = next(replies, ReplyingActivity.class);
        // The answer screen is addressed to the user who replied, taken from the row.
        assertEquals(other, answer.getIntent().getStringExtra("to_uid"));

        // An empty answer is refused with a toast and no request.
        tap(answer, R.id.base_toolbar_right);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        type(answer, R.id.ed_text, "谢谢");
        tap(answer, R.id.base_toolbar_right);
        await(answer::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceChatSendsAndShowsMyMessage() {
        String uid = login("13500090044");
        server.serviceSays(uid, "您好，请问有什么可以帮您？");
        // The chat lists existing service messages on start: service text lands in text_0 and the
        // user's own in text_1.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        await(() -> row(chat, 0) != null);
        assertEquals("您好，请问有什么可以帮您？", text(row(chat, 0).findViewById(R.id.text_0)));

        tap(chat, R.id.text_chat);
        Dialog input = ShadowDialog.getLatestDialog();
        // Sending from the input dialog with nothing typed is refused with a toast.
        input.findViewById(R.id.hu_comment_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.hu_comment_text)).setText("在吗");
        tap(input.findViewById(R.id.hu_comment_send));
        // A successful send closes the input dialog and appends the message as row 1, after the
        // greeting.
        await(() -> row(chat, 1) != null);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isShowing());
        assertEquals("在吗", text(row(chat, 1).findViewById(R.id.text_1)));
    }

    @Test
    public void aFailedReloadAfterSendingEndsTheLoading() {
        String uid = login("13500090045");
        server.serviceSays(uid, "您好");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        await(() -> row(chat, 0) != null);
        tap(chat, R.id.text_chat);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.hu_comment_text)).setText("在吗");
        // The send itself succeeds, but the list reload after it answers code 500.
        server.answerNext("api/find/customservice", 200, "{\"code\":500}");
        tap(input.findViewById(R.id.hu_comment_send));
        // The loading dialog is a newer dialog than the input, so the test waits for it to appear
        // before waiting for it to close.
        await(() -> ShadowDialog.getLatestDialog() != input);
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
    }

    @Test
    public void aFailedReplyCountShowsTheEmptyList() {
        login("13500090046");
        server.answerNext("api/find/replyme", 500, "");
        // created only: its first count request is the one that fails
        MessageReplayMeAcvivity replies = Robolectric.buildActivity(MessageReplayMeAcvivity.class).create().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // text_noList is the empty-list notice shown when the count request fails.
        assertEquals(View.VISIBLE, replies.findViewById(R.id.text_noList).getVisibility());
    }

    @Test
    public void systemMessagesCloseTheDialogWhenTheFullListFails() {
        String uid = login("13500090047");
        orderShippedTo(uid);
        // the count comes back, the full list's request fails
        noReplyToTheSecond("api/find/systemmsg", () -> Robolectric.buildActivity(SystemMessageActivity.class).setup());
        // The latest dialog after setup is the loading dialog, and it must close although the full
        // list never arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // the count's request gets no reply, at the start and on a pull
        server.answerNext("api/find/systemmsg", 500, "");
        Robolectric.buildActivity(SystemMessageActivity.class).setup();
        Dialog countFails = ShadowDialog.getLatestDialog();
        await(() -> !countFails.isShowing());
        // A third screen gets normal answers and fills its list. Only then is a failure queued for
        // the pull that follows.
        SystemMessageActivity messages = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.main_recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        SwipeRefreshLayout refresh = messages.findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);
        server.answerNext("api/find/systemmsg", 500, "");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        await(() -> !refresh.isRefreshing());
    }

    @Test
    public void brokenAnswersToAMessageOrAReplyKeepTheScreen() {
        String uid = login("13500090048");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        tap(chat, R.id.text_chat);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.hu_comment_text)).setText("在吗");
        // Cut-off JSON for the send: after it is handled, the input dialog stays open and the chat
        // stays.
        server.answerNext("api/find/addmsg", 200, "{\"code\":");
        tap(input.findViewById(R.id.hu_comment_send));
        answered();
        assertTrue(input.isShowing());
        assertFalse(chat.isFinishing());

        // The extras name the video, the user being answered and the comment, and this screen
        // reads them from its Intent.
        ReplyingActivity answer = Robolectric.buildActivity(ReplyingActivity.class, new Intent()
                .putExtra("videoId", "3").putExtra("to_uid", uid).putExtra("comment_id", "1")).setup().get();
        type(answer, R.id.ed_text, "谢谢");
        // A cut-off answer to the reply must close the sending dialog without finishing the
        // screen.
        server.answerNext("api/Comment/replycomment", 200, "{\"code\":");
        tap(answer, R.id.base_toolbar_right);
        Dialog sending = ShadowDialog.getLatestDialog();
        await(() -> !sending.isShowing());
        assertFalse(answer.isFinishing());
    }

    /** A paid order of goods 1 that its seller has shipped: the buyer gets a "订单已发货" system message. */
    private static void orderShippedTo(String uid) {
        // The steps run in order: add an address, read it back for its id, submit an order, mark
        // it paid on the server, read the order list for the item id, then ship that item.
        ShopAction shop = app().getDataManger().getShopAction();
        MyAction my = app().getDataManger().getMyAction();
        call(done -> shop.getAddAddress(uid, "张三", "13500090041", "北京市", "北京市", "朝阳区", "建国路1号", "1", info -> done.run()));
        AddressListInfo[] addresses = new AddressListInfo[1];
        shop.getAddressList(uid, info -> addresses[0] = info);
        await(() -> addresses[0] != null);
        SubmitOrderInfo[] order = new SubmitOrderInfo[1];
        // The first address in the list is used, the one just added for this user.
        shop.getSubmitordernow(uid, "101", "0", "110", addresses[0].getData().get(0).getAddress_id(), "", "1", info -> order[0] = info);
        await(() -> order[0] != null);
        // Payment is set on the test server directly rather than through the app.
        server.markOrderPaid(order[0].getData().getOrder_id());
        myOrderListInfo[] orders = new myOrderListInfo[1];
        my.getOrderlist(uid, "8", info -> orders[0] = info);
        await(() -> orders[0] != null);
        // The shipping call needs the id of the paid order's first item, read from the first order
        // in the list.
        String item = orders[0].getData().get(0).getList().get(0).getId();
        call(done -> my.getsendGoods(item, "顺丰", "SF1000", info -> done.run()));
    }

    /** Sends one request through an Action and waits for its answer. */
    private static void call(Consumer<Runnable> request) {
        // A one-element array is used so the callback lambda can set the flag. await then polls
        // until the request's callback has run.
        boolean[] done = new boolean[1];
        request.accept(() -> done[0] = true);
        await(() -> done[0]);
    }

}
