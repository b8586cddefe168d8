/*
 * Tests VipActivity. Plans come from the test server into a list, and the buy button's price
 * follows the chosen row. Alipay answers unpaid, and WeChat's result is delivered by calling
 * WXPayEntryActivity.onResp directly. The screen's EventBus registration must end when it is
 * destroyed. The loaded and settle helpers wait out the plan requests before any tap.
 */
package com.ixsator.webview.ui.my;

import static com.ixsator.webview.ui.my.Screens.launch;
import static com.ixsator.webview.ui.my.Screens.myTab;
import static com.ixsator.webview.ui.my.Screens.next;
import static com.ixsator.webview.ui.my.Screens.row;
import static com.ixsator.webview.ui.my.Screens.started;
import static com.ixsator.webview.ui.my.Screens.tap;
import static com.ixsator.webview.ui.my.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Buying VIP: nothing can pay here, so VIP stays off; WeChat's paid result is played by the test only. */
public class VipTest extends AppTest {

    @Test
    public void alipayAnswersUnpaidSoTheUserIsToldAndVipStaysOff() {
        String uid = login("13500090031");
        MainActivity main = launch();
        tap(myTab(main).findViewById(R.id.ll_vip));
        VipActivity vip = loaded(next(main, VipActivity.class));
        // rl_vip_top stays hidden for this user, who has not paid.
        assertEquals(View.GONE, vip.findViewById(R.id.rl_vip_top).getVisibility());
        // Row 0 starts selected at ¥30. Choosing row 1 switches the button to ¥80.
        assertEquals("立即购买会员：¥30", text(vip, R.id.btn_buy));
        tap(row(vip, 1).findViewById(R.id.rl_vip_choice));
        assertEquals("立即购买会员：¥80", text(vip, R.id.btn_buy));

        tap(vip, R.id.ll_toVip_message);
        // This entry opens UserProcolor with type 6.
        assertEquals("6", started(vip, UserProcolor.class).getStringExtra("type"));

        // WeChat is not chosen, so the buy goes through Alipay, which toasts 支付失败 and closes the
        // screen.
        tap(vip, R.id.btn_buy);
        await(vip::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(server.isVip(uid));

        // Trying again from the My tab: the new screen is the one told and closed.
        tap(myTab(main).findViewById(R.id.ll_vip));
        VipActivity again = loaded(next(main, VipActivity.class));
        // Reset so the toast checked comes from the second screen, not the first.
        ShadowToast.reset();
        tap(again, R.id.btn_buy);
        await(again::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(server.isVip(uid));
    }

    @Test
    public void weChatLaunchesNothingAndOnlyItsPaidResultClosesTheScreen() {
        String uid = login("13500090032");
        VipActivity vip = loaded(Robolectric.buildActivity(VipActivity.class).setup().get());
        tap(vip, R.id.ll_WX);
        tap(vip, R.id.btn_buy);
        // After a WeChat buy nothing is started and the screen stays.
        settle();
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertFalse(vip.isFinishing());

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A fresh WXPayEntryActivity delivers the result. A cancel toasts 支付失败 and leaves
        // VipActivity open.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vip.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // ERR_OK closes VipActivity once the main looper runs, but the server still records no
        // VIP.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isFinishing());
        assertFalse(server.isVip(uid));
    }

    @Test
    public void aClosedScreenNoLongerListensForPayResults() {
        login("13500090033");
        ActivityController<VipActivity> screen = Robolectric.buildActivity(VipActivity.class).setup();
        loaded(screen.get());
        // Destroying the screen must unregister it from the default EventBus.
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
    }

    /** The plans are loaded twice (onCreate and onResume); waits until both answers are in. */
    private static VipActivity loaded(VipActivity vip) {
        // Waits for row 0, then one more second so the answer to the second load also lands.
        await(() -> row(vip, 0) != null);
        settle();
        return vip;
    }

    private static void settle() {
        // Waits a fixed second, because the end of further requests cannot be observed.
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
    }
}
