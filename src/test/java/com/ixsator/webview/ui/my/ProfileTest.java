/*
 * Drives the My tab and the profile screens through Robolectric against the test server from
 * AppTest. Each test logs a phone number in, launches MainActivity through Screens, taps views and
 * follows each started intent into the next screen. It then checks both the UI and what the server
 * recorded. The last test uses answerNext with a truncated body to make single requests fail, then
 * checks that progress dialogs close and the screens stay open. Every test logs in its own number,
 * so each one works on its own user.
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.ui.shopping.AddressListActivity;
import com.ixsator.webview.ui.shopping.ShoppingCarActivity;
import com.ixsator.webview.ui.selected.MessageActivity;
import com.ixsator.webview.utils.PreferencesManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The My tab's header and entries, and editing the profile from it. */
public class ProfileTest extends AppTest {
    private static final String BROKEN = "{\"code\":"; // an answer cut short: the request fails

    @Test
    public void myTabShowsNicknamePointsVipExpiryAndUnreadBadge() {
        // login returns the server-side uid, which seeds score, VIP and a service message before
        // launch, so the My tab's first load already sees them.
        String uid = login("13500090011");
        server.setScore(uid, 777);
        server.markVipPaid(uid, "1");
        server.serviceSays(uid, "您好");
        // Expected expiry is one month from today after markVipPaid, compared by date only through
        // the yyyy-MM-dd format below.
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.MONTH, 1);

        View my = myTab(launch());
        // The header fills asynchronously. The default nickname is 用户 plus the last four digits of
        // the phone, so 13500090011 gives 用户0011.
        await(() -> text(my.findViewById(R.id.text_name_my)).equals("用户0011"));
        assertEquals("777", text(my.findViewById(R.id.text_score_my)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(expiry.getTime()), text(my.findViewById(R.id.text_vip_time)));
        // The unread badge appears only after its own request answers, so it needs a second wait.
        // One service message gives a count of 1.
        await(() -> my.findViewById(R.id.text_msgCount).getVisibility() == View.VISIBLE);
        assertEquals("1", text(my.findViewById(R.id.text_msgCount)));
    }

    @Test
    public void everyEntryButSettingsSendsALoggedOutUserToLogin() {
        MainActivity main = launch();
        View my = myTab(main);
        // Every entry except ll_setUp. Each tap while logged out must start MyLoginActivity, and
        // started() takes that intent off the queue so the next pass checks a fresh one.
        int[] entries = {R.id.rl_toSet_UserInfo, R.id.img_search_my, R.id.ll_vip, R.id.ll_score_my, R.id.ll_address,
                R.id.my_order, R.id.to_car, R.id.ll_goodsCollection, R.id.ll_shangpingpinglun, R.id.ll_video_collection,
                R.id.ll_video_comment, R.id.ll_follow, R.id.ll_seller, R.id.ll_suggestion};
        for (int entry : entries) {
            tap(my.findViewById(entry));
            started(main, MyLoginActivity.class);
        }
        // Settings is the one entry that opens without a login.
        tap(my.findViewById(R.id.ll_setUp));
        started(main, SetUpActivity.class);

        // Logs in without relaunching: the same tab view must now route to the real screens, so
        // the login state has to be read when the entry is tapped.
        login("13500090012");
        tap(my.findViewById(R.id.to_car));
        started(main, ShoppingCarActivity.class);
        tap(my.findViewById(R.id.ll_address));
        started(main, AddressListActivity.class);
        tap(my.findViewById(R.id.img_search_my));
        started(main, MessageActivity.class);
        tap(my.findViewById(R.id.ll_score_my));
        // The points entry opens UserProcolor with type 5. SettingsTest uses types 1 to 3 and
        // VipTest uses 6.
        assertEquals("5", started(main, UserProcolor.class).getStringExtra("type"));
    }

    @Test
    public void newAvatarIsUploadedAndBindingPhoneStillOpensWithThePhone() {
        String mobile = "13500090013";
        String uid = login(mobile);
        // Storage permission and a mounted external state are set before the profile opens, so the
        // avatar flow can use external storage.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SetHeadImgActivity edit = openProfile();
        // Read before the change so the test can show the upload replaced it.
        String before = server.headPic(uid);

        tap(edit, R.id.ll_set_head);
        // getNextStartedActivityForResult removes the request from the queue, so the next call
        // returns the crop request.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Returning a content URI as the pick result is what makes the screen start the crop step.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A 150x150 bitmap in the data extra is the cropped image, and receiving it starts the
        // upload.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(before, server.headPic(uid));
        assertTrue(server.headPic(uid).contains("/upload/"));
        // The new URL must also be saved locally under head_img.
        assertEquals(server.headPic(uid), PreferencesManager.getInstance(app()).get("head_img"));

        tap(edit, R.id.ll_bindingPhone);
        // The Phone extra carries the number that logged in.
        assertEquals(mobile, started(edit, BindingPhoneActivity.class).getStringExtra("Phone"));
    }

    @Test
    public void nicknameIsChangedAndTheMyTabShowsIt() {
        String uid = login("13500090014");
        MainActivity main = launch();
        View my = myTab(main);
        // Waits for the header to fill before tapping it, so the profile screen opens with loaded
        // data.
        await(() -> ((TextView) my.findViewById(R.id.text_name_my)).length() > 0);
        tap(my.findViewById(R.id.rl_toSet_UserInfo));
        SetHeadImgActivity edit = next(main, SetHeadImgActivity.class);
        tap(edit, R.id.ll_set_nickName);
        SetNickNameActivity nick = next(edit, SetNickNameActivity.class);
        // ed_name is prefilled with the current nickname.
        assertEquals("用户0014", text(nick, R.id.ed_name));

        // An empty name is rejected locally with a toast and the screen stays.
        type(nick, R.id.ed_name, "");
        tap(nick, R.id.text_check);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.ed_name, "老王");
        tap(nick, R.id.text_check);
        // Success finishes the screen, so the toast is checked only after that.
        await(nick::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老王", server.nickname(uid));
        // The My tab refreshes by itself after the edit, with no relaunch.
        await(() -> text(my.findViewById(R.id.text_name_my)).equals("老王"));
    }

    @Test
    public void boundPhoneIsCheckedThenChanged() {
        String uid = login("13500090015");
        String newPhone = "13500090016";
        SetHeadImgActivity edit = openProfile();
        assertEquals("已绑定", text(edit, R.id.text_phone));
        tap(edit, R.id.ll_bindingPhone);
        BindingPhoneActivity check = next(edit, BindingPhoneActivity.class);
        // The masked number keeps the first three and last four digits: 13500090015 shows as
        // 135****0015.
        assertEquals("135****0015", text(check, R.id.text_phoneNum));
        tap(check, R.id.text_sent);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server for the old number. A correct check finishes this
        // screen and starts NewPhoneBIngActivity.
        type(check, R.id.ed_ma, server.smsCode("13500090015"));
        tap(check, R.id.text_check);
        await(check::isFinishing);

        NewPhoneBIngActivity bind = next(check, NewPhoneBIngActivity.class);
        type(bind, R.id.ed_phone, newPhone);
        tap(bind, R.id.text_sent);
        // The toast alone could be the one left from the first send, so this also waits until the
        // server holds a code for the new number.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()) && server.smsCode(newPhone) != null);
        type(bind, R.id.ed_code, server.smsCode(newPhone));
        tap(bind, R.id.text_check);
        await(bind::isFinishing);
        assertEquals(newPhone, server.phone(uid));

        // Reopening the binding screen must pass the new number.
        tap(edit, R.id.ll_bindingPhone);
        assertEquals(newPhone, started(edit, BindingPhoneActivity.class).getStringExtra("Phone"));
    }

    @Test
    public void profileScreensCloseTheirDialogAndStayWhenARequestFails() {
        login("13500090017");
        MainActivity main = launch();
        View my = myTab(main);
        await(() -> ((TextView) my.findViewById(R.id.text_name_my)).length() > 0);
        tap(my.findViewById(R.id.rl_toSet_UserInfo));
        SetHeadImgActivity edit = next(main, SetHeadImgActivity.class);

        // 用户名: fails, then goes through, and the My tab reloads (its unread count fails)
        tap(edit, R.id.ll_set_nickName);
        SetNickNameActivity nick = next(edit, SetNickNameActivity.class);
        type(nick, R.id.ed_name, "小李");
        // answerNext scripts only the next call to that path, so the retry below reaches the real
        // endpoint.
        server.answerNext("api/member/editInfo", 200, BROKEN);
        tap(nick, R.id.text_check);
        // closes() waits for the progress dialog to hide, and the failed save must leave the
        // screen open.
        closes();
        assertFalse(nick.isFinishing());
        // The second save succeeds and makes the My tab reload. Its unread-count call is made to
        // fail, to show the name still updates.
        server.answerNext("api/find/msgnum", 200, BROKEN);
        tap(nick, R.id.text_check);
        await(nick::isFinishing);
        await(() -> text(my.findViewById(R.id.text_name_my)).equals("小李"));

        // 手机绑定: the code, then the check
        tap(edit, R.id.ll_bindingPhone);
        BindingPhoneActivity check = next(edit, BindingPhoneActivity.class);
        server.answerNext("api/login/getcode", 200, BROKEN);
        tap(check, R.id.text_sent);
        closes();
        // The code's value does not matter, because the check request is answered with BROKEN.
        type(check, R.id.ed_ma, "1234");
        server.answerNext("api/mygoods/checktel", 200, BROKEN);
        tap(check, R.id.text_check);
        closes();
        assertFalse(check.isFinishing());

        // 绑定新手机: the code, then the binding (its second try is answered)
        NewPhoneBIngActivity bind = Robolectric.buildActivity(NewPhoneBIngActivity.class).setup().get();
        type(bind, R.id.ed_phone, "13500090018");
        server.answerNext("api/login/getcode", 200, BROKEN);
        tap(bind, R.id.text_sent);
        closes();
        type(bind, R.id.ed_code, "0000");
        server.answerNext("api/mygoods/bindtel", 200, BROKEN);
        // Two taps: the first gets BROKEN, and the second reaches the server, which rejects 0000
        // with 验证码错误, so the screen stays.
        tap(bind, R.id.text_check);
        tap(bind, R.id.text_check);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
    }

    /** My tab -> the header -> 编辑个人信息, once the profile has loaded. */
    private static SetHeadImgActivity openProfile() {
        MainActivity main = launch();
        View my = myTab(main);
        await(() -> ((TextView) my.findViewById(R.id.text_name_my)).length() > 0);
        tap(my.findViewById(R.id.rl_toSet_UserInfo));
        return next(main, SetHeadImgActivity.class);
    }

    /** The dialog shown last, once it has closed. */
    private static void closes() {
        // The dialog is captured before waiting, so a dialog shown later cannot replace the one
        // being checked.
        Dialog shown = ShadowDialog.getLatestDialog();
        await(() -> !shown.isShowing());
    }
}
