package com.ixsator.webview.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.data.service.action.LoginAction;
import com.ixsator.webview.moudle.AddInCarInfo;
import com.ixsator.webview.moudle.CarListInfo;
import com.ixsator.webview.moudle.ChatInfo;
import com.ixsator.webview.moudle.CommentListInfo;
import com.ixsator.webview.moudle.MyFragnmentInfo;
import com.ixsator.webview.moudle.smsLoginInfo;
import com.ixsator.webview.utils.PreferencesManager;

import org.junit.Test;

/** The real Actions, from the started app's DataManger, against the API replacement. */
public class ActionsTest extends AppTest {

    @Test
    public void smsLoginStoresTheSessionAndSendsItsToken() {
        String uid = login("13900000001");
        assertFalse(uid.isEmpty());
        assertEquals(server.tokenOf(uid), PreferencesManager.getInstance(app()).get("userToken"));

        // The next call carries the token: the profile answers for this user.
        final MyFragnmentInfo[] my = new MyFragnmentInfo[1];
        app().getDataManger().getMyAction().getMy(uid, info -> my[0] = info);
        await(() -> my[0] != null);
        assertEquals(200, my[0].getCode());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginAction login = app().getDataManger().getLoginAction();
        login.putAuthCode("13900000002", info -> { });
        await(() -> server.smsCode("13900000002") != null);
        String wrong = server.smsCode("13900000002").equals("000000") ? "111111" : "000000";
        final smsLoginInfo[] result = new smsLoginInfo[1];
        login.smsLogin(app(), "13900000002", wrong, info -> result[0] = info);
        await(() -> result[0] != null);
        assertNotEquals("1", result[0].getData().getStatus());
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
}
