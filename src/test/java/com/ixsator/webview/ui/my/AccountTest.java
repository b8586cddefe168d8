/*
 * Covers signing in and out from the My tab through the Screens helpers, with the test server
 * issuing SMS codes and holding tokens. The checks cover the full SMS login path back to the tab,
 * input refused before any request, broken answers that must close the dialog, third-party
 * platforms that fail with a toast, and logout from settings. The preference "uid" is the
 * logged-in marker: "" when logged out, the server's uid once logged in.
 */
package com.ixsator.webview.ui.my;

import static com.ixsator.webview.ui.my.Screens.launch;
import static com.ixsator.webview.ui.my.Screens.myTab;
import static com.ixsator.webview.ui.my.Screens.next;
import static com.ixsator.webview.ui.my.Screens.started;
import static com.ixsator.webview.ui.my.Screens.tap;
import static com.ixsator.webview.ui.my.Screens.text;
import static com.ixsator.webview.ui.my.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in (SMS and third party) and sign-out, from the My tab. */
public class AccountTest extends AppTest {

    @Test
    public void smsLoginFromTheMyTabShowsTheUser() {
        String mobile = "13500090001";
        MainActivity main = launch();
        View my = myTab(main);
        assertEquals(View.VISIBLE, my.findViewById(R.id.text_unLongin).getVisibility());
        tap(my.findViewById(R.id.rl_toSet_UserInfo));
        MyLoginActivity login = next(main, MyLoginActivity.class);
        // text_showDilog reveals the sign-in choices, and ll_phone is the one that opens the SMS
        // screen.
        tap(login, R.id.text_showDilog);
        tap(login, R.id.ll_phone);
        SmsLoginActivity sms = next(login, SmsLoginActivity.class);

        type(sms, R.id.ed_putPhoneNumber, mobile);
        tap(sms, R.id.get_auth_code);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // server.smsCode gives the code issued to this number by the get_auth_code request above.
        type(sms, R.id.ed_putCode, server.smsCode(mobile));
        tap(sms, R.id.text_login);
        await(sms::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(server.uidOf(mobile), PreferencesManager.getInstance(app()).get("uid"));

        // The login screen started the SMS screen for a result. Delivering RESULT_CANCELED with no
        // data still makes it finish and return to the tab.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(login.isFinishing());
        // "用户0001" is "用户" followed by the last four digits of 13500090001.
        await(() -> text(my.findViewById(R.id.text_name_my)).equals("用户0001"));
        assertEquals(View.GONE, my.findViewById(R.id.text_unLongin).getVisibility());
    }

    @Test
    public void smsLoginRefusesAnEmptyPhoneAndAWrongCode() {
        String mobile = "13500090002";
        // Built directly with no login, so "uid" is still "" for the check at the end.
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        // Both empty-input cases are refused with a toast before any request is sent.
        tap(sms, R.id.get_auth_code);
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        tap(sms, R.id.text_login);
        assertEquals("请输入手机号码和验证码后再登录!", ShadowToast.getTextOfLatestToast());

        type(sms, R.id.ed_putPhoneNumber, mobile);
        tap(sms, R.id.get_auth_code);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Whatever code was issued, the other of "000000" and "111111" is typed, so the code is
        // always wrong.
        type(sms, R.id.ed_putCode, server.smsCode(mobile).equals("000000") ? "111111" : "000000");
        tap(sms, R.id.text_login);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sms.isFinishing());
        assertEquals("", PreferencesManager.getInstance(app()).get("uid"));

        // A failed request (a broken answer) closes the dialog and leaves the screen open.
        server.answerNext("api/login/getcode", 200, "{\"code\":");
        tap(sms, R.id.get_auth_code);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        server.answerNext("api/login", 200, "{\"code\":");
        tap(sms, R.id.text_login);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(sms.isFinishing());
    }

    @Test
    public void thirdPartySignInTellsTheUserItFailedAndStaysLoggedOut() {
        MyLoginActivity login = Robolectric.buildActivity(MyLoginActivity.class).setup().get();
        tap(login, R.id.text_showDilog);
        // Each platform tap must add exactly one toast, with the same failure text, and none of
        // them logs in.
        for (int platform : new int[]{R.id.ll_weibo, R.id.ll_weixin, R.id.ll_qq}) {
            int toasts = ShadowToast.shownToastCount();
            tap(login, platform);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("授权失败：Sign-in services are not available here", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        assertEquals("", PreferencesManager.getInstance(app()).get("uid"));
    }

    @Test
    public void logoutFromSettingsShowsTheLoggedOutTab() {
        // login returns the server's uid, which is used below to check the token was dropped.
        String uid = login("13500090003");
        MainActivity main = launch();
        View my = myTab(main);
        await(() -> ((TextView) my.findViewById(R.id.text_name_my)).length() > 0);
        tap(my.findViewById(R.id.ll_setUp));
        SetUpActivity setUp = next(main, SetUpActivity.class);
        assertEquals("退出登录", text(setUp, R.id.text_exit));

        tap(setUp, R.id.text_exit);
        // The same button becomes "登录" after logout, which also clears "uid", removes the server's
        // token and shows the logged-out prompt.
        await(() -> text(setUp, R.id.text_exit).equals("登录"));
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesManager.getInstance(app()).get("uid"));
        assertNull(server.tokenOf(uid));
        assertEquals(View.VISIBLE, my.findViewById(R.id.text_unLongin).getVisibility());

        // Tapped again while logged out, the button opens the login screen instead.
        tap(setUp, R.id.text_exit);
        started(setUp, MyLoginActivity.class);
    }
}
