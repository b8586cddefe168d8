/*
 * Drives the app's Action classes against the shared API server and checks that what one call
 * stores comes back in a later read: session, cart, nickname, comment and chat message. Each test
 * that logs in uses its own mobile number, so accounts on the server, which lives for the whole
 * run, never overlap. The last two tests prime bad answers with answerNext and check that every
 * listener still gets a reply, as null.
 */
package com.ixsator.webview.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.data.service.action.LoginAction;
import com.ixsator.webview.moudle.AddInCarInfo;
import com.ixsator.webview.moudle.CarListInfo;
import com.ixsator.webview.moudle.ChatInfo;
import com.ixsator.webview.moudle.CommentListInfo;
import com.ixsator.webview.moudle.MyFragnmentInfo;
import com.ixsator.webview.moudle.smsLoginInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The real Actions, from the started app's DataManger, against the API replacement. */
public class ActionsTest extends AppTest {

    @Test
    public void smsLoginStoresTheSessionAndSendsItsToken() {
        // login returns the uid read back from preferences, so a non-empty value shows the session
        // was saved. The stored token must also match the one the server issued for that uid.
        String uid = login("13900000001");
        assertFalse(uid.isEmpty());
        assertEquals(server.tokenOf(uid), PreferencesManager.getInstance(app()).get("userToken"));

        // The next call carries the token: the profile answers for this user.
        final MyFragnmentInfo[] my = new MyFragnmentInfo[1];
        // The listener only stores the answer; await runs the main looper until it arrives.
        app().getDataManger().getMyAction().getMy(uid, info -> my[0] = info);
        await(() -> my[0] != null);
        assertEquals(200, my[0].getCode());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginAction login = app().getDataManger().getLoginAction();
        // The code-request listener ignores its answer; the wait below is on the server having
        // issued a code for this number.
        login.putAuthCode("13900000002", info -> { });
        await(() -> server.smsCode("13900000002") != null);
        // Picks a code certain to differ from the issued one: if the server sent 000000, 111111 is
        // sent instead, otherwise 000000.
        String wrong = server.smsCode("13900000002").equals("000000") ? "111111" : "000000";
        final smsLoginInfo[] result = new smsLoginInfo[1];
        login.smsLogin(app(), "13900000002", wrong, info -> result[0] = info);
        await(() -> result[0] != null);
        assertNotEquals("1", result[0].getData().getStatus());
        // A refused login leaves no uid; get returns the empty string for a missing key.
        assertEquals("", PreferencesManager.getInstance(app()).get("uid"));
    }

    @Test
    public void addToCartThenTheCartHoldsIt() {
        String uid = login("13900000003");
        final AddInCarInfo[] added = new AddInCarInfo[1];
        app().getDataManger().getShopAction().getAddInCarList(uid, "101", info -> added[0] = info);
        await(() -> added[0] != null);
        final CarListInfo[] cart = new CarListInfo[1];
        app().getDataManger().getShopAction().getCarList(uid, "10", "1", info -> cart[0] = info);
        await(() -> cart[0] != null);
        // The first cart entry must be the sku just added, 101.
        assertEquals("101", cart[0].getData().get(0).getSku_id());
    }

    @Test
    public void newNicknameIsReadBackInTheProfile() {
        String uid = login("13900000004");
        final boolean[] done = new boolean[1];
        app().getDataManger().getMyAction().getNickName(uid, "老司机", info -> done[0] = true);
        await(() -> done[0]);
        final MyFragnmentInfo[] my = new MyFragnmentInfo[1];
        app().getDataManger().getMyAction().getMy(uid, info -> my[0] = info);
        await(() -> my[0] != null);
        assertEquals("老司机", my[0].getData().getNickname());
    }

    @Test
    public void postedCommentIsListedUnderTheVideo() {
        String uid = login("13900000005");
        final boolean[] done = new boolean[1];
        app().getDataManger().getSelctedAction().addCommentlist("好车", "1", uid, info -> done[0] = true);
        await(() -> done[0]);
        final CommentListInfo[] list = new CommentListInfo[1];
        app().getDataManger().getSelctedAction().Commentlist("10", "1", "1", uid, info -> list[0] = info);
        await(() -> list[0] != null);
        // The whole list is scanned, so the test does not depend on where the new comment is
        // placed.
        boolean found = false;
        for (CommentListInfo.DataBean c : list[0].getData()) {
            found |= "好车".equals(c.getC_content());
        }
        assertTrue(found);
    }

    @Test
    public void customerServiceMessageShowsInTheChat() {
        String uid = login("13900000006");
        final boolean[] done = new boolean[1];
        app().getDataManger().getFindAction().getAddKeFuMsg("在吗", uid, info -> done[0] = true);
        await(() -> done[0]);
        final ChatInfo[] chat = new ChatInfo[1];
        app().getDataManger().getFindAction().getChat("10", "1", uid, info -> chat[0] = info);
        await(() -> chat[0] != null);
        boolean found = false;
        for (ChatInfo.DataBean m : chat[0].getData()) {
            found |= "在吗".equals(m.getContent());
        }
        assertTrue(found);
    }

    @Test
    public void failedLoginAnswersCloseTheDialogAndReachTheListenerAsNull() {
        Activity activity = Robolectric.buildActivity(MyLoginActivity.class).setup().get();
        LoginAction login = app().getDataManger().getLoginAction();
        // Two failure shapes per login call: an empty body with status 500, and truncated JSON
        // with status 200.
        for (String body : new String[]{"", "{\"code\":"}) {
            // Each answerNext primes only the next request to that path, so each is set just
            // before the call that should receive it.
            server.answerNext("api/Oauth/appcallback", body.isEmpty() ? 500 : 200, body);
            LoadingDialog dialog = LoadingDialog.showDialog(activity);
            dialog.show();
            final List<Object> replies = new ArrayList<>();
            login.ThreeLogin(dialog, activity, "1", "qq", "", "openid-1", "张三", replies::add);
            server.answerNext("api/login", body.isEmpty() ? 500 : 200, body);
            login.smsLogin(app(), "13900000008", "123456", replies::add);
            await(() -> replies.size() == 2);
            // nCopies(2, null) equals a list of two nulls, so both calls must have reached their
            // listeners with null.
            assertEquals(Collections.nCopies(2, null), replies);
            // ThreeLogin was given the shown dialog, which must be dismissed after the failure.
            assertFalse(dialog.isShowing());
        }
        // Neither failure stored a uid.
        assertEquals("", PreferencesManager.getInstance(app()).get("uid"));
    }

    @Test
    public void brokenAnswersReachTheListenersAsNull() {
        final List<Object> replies = new ArrayList<>();
        String broken = "{\"code\":";
        // Each of the eight paths gets the same truncated JSON with status 200, so parsing fails
        // even though the status does not.
        server.answerNext("api/Myvedio/like", 200, broken);
        app().getDataManger().getMyAction().GetMyVideoCollectionInfo("10", "1", "1", replies::add);
        server.answerNext("api/order/cancelorder", 200, broken);
        app().getDataManger().getMyAction().getCancelorder("1", replies::add);
        server.answerNext("api/alipay/getvipinfo", 200, broken);
        app().getDataManger().getMyAction().getPayAilVip("1", "1", replies::add);
        server.answerNext("api/order/submitordernow", 200, broken);
        app().getDataManger().getShopAction().getSubmitordernow("1", "101", "0", "110", "1", "", "1", replies::add);
        server.answerNext("api/index/lists", 200, broken);
        app().getDataManger().getSelctedAction().HomeSelcted(replies::add);
        server.answerNext("api/detail", 200, broken);
        app().getDataManger().getSelctedAction().SelctedVideo("1", "1", replies::add);
        server.answerNext("api/find/addmsg", 200, broken);
        app().getDataManger().getFindAction().getAddKeFuMsg("在吗", "1", replies::add);
        server.answerNext("api/Car/index", 200, broken);
        app().getDataManger().getUsedCarAction().getCarIndexInfo(replies::add);
        // Waiting on the count alone is enough because every reply must be null, whatever order
        // they arrive in.
        await(() -> replies.size() == 8);
        assertEquals(Collections.nCopies(8, null), replies);
    }
}
