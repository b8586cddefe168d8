/*
 * Robolectric tests that drive the app's seller screens against the local `server` inherited from
 * AppTest, then check what each screen shows and what state the server ends up in. Each test logs
 * a member in and builds activities with Robolectric. It clicks and types on their views, follows
 * the intents they start, and waits with `await` until asynchronous replies change the screen.
 * Setup helpers reach the wanted starting state directly through the app's data actions: verifying
 * a seller, publishing a listing, a paid order, a settled refund. UI helpers find rows, dialogs
 * and texts. Failure tests set the server's next answer for one path with `answerNext` and check
 * that the screen's dialog or spinner stops while the screen stays open.
 */
package com.ixsator.webview.ui.my.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsator.webview.AppTest;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.AddressListInfo;
import com.ixsator.webview.moudle.ReviewDetailInfo;
import com.ixsator.webview.moudle.ReviewInfo;
import com.ixsator.webview.moudle.SubmitOrderInfo;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.ui.my.CommodityReviewActivity;
import com.ixsator.webview.ui.my.ForgetPassActivity;
import com.ixsator.webview.ui.my.MyChangeActivity;
import com.ixsator.webview.ui.my.PayAuthenticationActivity;
import com.ixsator.webview.ui.my.PublishedActivity;
import com.ixsator.webview.ui.my.ReviewDetailActivity;
import com.ixsator.webview.ui.my.SellListActiviy;
import com.ixsator.webview.ui.my.SellSuccessActivity;
import com.ixsator.webview.ui.my.SellerActivity;
import com.ixsator.webview.ui.my.SellerOrderActivity;
import com.ixsator.webview.ui.my.SellerOrderDetailActivity;
import com.ixsator.webview.ui.my.SellerRulesActivity;
import com.ixsator.webview.ui.my.SellingActivity;
import com.ixsator.webview.ui.my.TiXianLishiActivity;
import com.ixsator.webview.ui.shopping.CommodityReleaseActivity;
import com.ixsator.webview.utils.HttpParameterBuilder;
import com.ixsator.webview.utils.PreferencesManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The seller side (jobs 46-52), run through the app's screens against the API replacement. */
public class SellerSideTest extends AppTest {
    private static final String SELLER = "13800000000"; // the seed seller: verified, goods, balance, pay password 123456
    private static final String BROKEN = "{\"code\":"; // an answer cut short: the request fails

    /**
     * A fresh folder for each test; `picture` writes its files here, and JUnit deletes them when
     * the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Covers the seller gate reached from the My tab: an unverified member gets a confirm dialog,
     * then the phone/pay-password form. After verifying, both the seller centre and publishing
     * from the shop tab open directly.
     */
    @Test
    public void memberBecomesSellerFromTheMyTabThenOpensTheSellerCentre() {
        String mobile = "13410100001";
        login(mobile);
        // Stored before the activity is built, so the value is already in preferences when
        // `setup()` runs the creation steps.
        PreferencesManager.getInstance(app()).put("isFirst", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_my);

        click(main, R.id.ll_seller);
        // The gate dialog appears only after a request answers, so the test waits for a showing
        // dialog that holds `text_1` instead of reading the latest dialog at once.
        await(() -> dialogWith(R.id.text_1) != null);
        Dialog gate = dialogWith(R.id.text_1);
        assertEquals("开通卖家服务", text(gate.findViewById(R.id.text_title)));
        gate.findViewById(R.id.text_sure).performClick();
        // `getNextStartedActivity` removes the intent from the shadow's queue, so each started
        // activity is seen once and later calls return later starts.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PayAuthenticationActivity.class.getName(), next.getComponent().getClassName());

        PayAuthenticationActivity auth = Robolectric.buildActivity(PayAuthenticationActivity.class, next).setup().get();
        type(auth, R.id.ed_putPhoneNumber, mobile);
        click(auth, R.id.text_sure);
        // Only the phone is filled in, so the form's completeness check rejects it before any
        // request is sent.
        assertEquals("信息未填完整", ShadowToast.getTextOfLatestToast());
        click(auth, R.id.get_auth_code);
        // The code request is asynchronous; the SMS code is read from the server only once it has
        // recorded one for this mobile.
        await(() -> server.smsCode(mobile) != null);
        type(auth, R.id.ed_code, server.smsCode(mobile));
        type(auth, R.id.ed_zhifubao, "me@example.com");
        type(auth, R.id.ed_pass_once, "246810");
        type(auth, R.id.ed_pass_twice, "246810");
        click(auth, R.id.text_sure);
        // The screen finishes only after the server accepts the verification; on success it also
        // starts the listing form.
        await(auth::isFinishing);
        assertEquals(CommodityReleaseActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());

        // Verified now: the seller centre opens, and so does publishing from the shop tab.
        click(main, R.id.ll_seller);
        // The second click takes the verified path, but that check still waits on a reply, so the
        // started intent is awaited rather than read at once.
        assertEquals(SellerActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        click(main, R.id.tab_shop);
        click(main, R.id.img_Release);
        assertEquals(CommodityReleaseActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
    }

    /**
     * Publishes through the listing form with two picked pictures and two model rows, then
     * approves the listing on the server. The check is that each model row becomes a SKU carrying
     * the stock that was typed.
     */
    @Test
    public void sellerPublishesAListingWithPicturesAndTwoModels() throws Exception {
        // Verification goes through the data action rather than the UI, which keeps this test
        // about the listing form alone.
        String uid = becomeSeller("13410100002");
        SellerActivity centre = Robolectric.buildActivity(SellerActivity.class).setup().get();
        click(centre, R.id.ll_fabushangping);
        CommodityReleaseActivity release = Robolectric.buildActivity(CommodityReleaseActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();

        click(release, R.id.text_fabuguizei);
        Intent rules = shadowOf(release).getNextStartedActivity();
        assertEquals(SellerRulesActivity.class.getName(), rules.getComponent().getClassName());

        // Pictures: the add tile opens the picker; its result fills the grid.
        RecyclerView grid = release.findViewById(R.id.main_recyclerView);
        row(grid, 0).findViewById(R.id.add_img_plus).performClick();
        // The for-result record is needed because `receiveResult` matches the result to the intent
        // that started the picker.
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("a.png"));
        picked.add(picture("b.png"));
        // `select_result` is the extra the picker returns its paths under. Two picked paths give
        // three grid items, so the grid keeps one tile next to the pictures.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals(3, grid.getAdapter().getItemCount());

        type(release, R.id.ed_title, "氛围灯");
        type(release, R.id.ed_content, "七彩氛围灯，即插即用");
        click(release, R.id.text_sure);
        // Title and content alone are not enough: the empty model row fails the completeness
        // check.
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
        ViewGroup rows = release.findViewById(R.id.ll_father);
        // Row 0 of `ll_father` exists from the start; row 1 only exists after `ll_addSon` is
        // clicked, so the add must come before the second `fillModel`.
        fillModel(rows.getChildAt(0), "单色", "30", "5", "10");
        click(release, R.id.ll_addSon);
        fillModel(rows.getChildAt(1), "七彩", "50", "0", "8");
        click(release, R.id.text_sure);
        await(release::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(CommodityReviewActivity.class.getName(), shadowOf(release).getNextStartedActivity().getComponent().getClassName());

        // Exactly one issue for this new seller shows that the form submitted once.
        List<String> issues = server.issuesOf(uid);
        assertEquals(1, issues.size());
        ReviewDetailInfo detail = reviewDetail(issues.get(0));
        assertEquals("审核中", detail.getData().getStatus());
        // The stored picture URL holds `/upload/`, which shows that the picked files were uploaded
        // and not sent as local paths.
        assertTrue(detail.getData().getPicurl().contains("/upload/"));
        // Approved, the two model rows become two SKUs with the stock typed in.
        assertTrue(server.reviewIssue(issues.get(0), true, null));
        // The last argument of `fillModel`, 10 for the first row and 8 for the second, is the
        // stock each SKU must carry.
        assertEquals(10, server.stock(newestGoods() + "01"));
        assertEquals(8, server.stock(newestGoods() + "02"));
    }

    /**
     * Two listings, one refused with an HTML reason, appear in the review list with their
     * statuses. The refused one's detail shows the reason as plain text.
     */
    @Test
    public void sellerFollowsTheReviewOfSubmittedListings() {
        String uid = becomeSeller("13410100003");
        String refused = publish(uid, "座椅靠垫");
        publish(uid, "遮阳挡");
        server.reviewIssue(refused, false, "<p>图片不清晰</p>");

        CommodityReviewActivity review = Robolectric.buildActivity(CommodityReviewActivity.class).setup().get();
        RecyclerView list = review.findViewById(R.id.main_recyclerView);
        // Waiting for row 1 to exist means both listings have arrived before the order of rows is
        // checked.
        await(() -> rowText(list, 1, R.id.text_title) != null);
        // The later listing is row 0, so the list shows newest first.
        assertEquals("遮阳挡", rowText(list, 0, R.id.text_title));
        assertEquals("审核中", text(row(list, 0).findViewById(R.id.text_status)));
        assertEquals("审核未通过", text(row(list, 1).findViewById(R.id.text_status)));
        final ReviewInfo[] secondPage = new ReviewInfo[1];
        // Called directly with these paging arguments, the action returns a single listing, the
        // older refused one; that is how paging splits the two.
        app().getDataManger().getMyAction().getReviewInfo(uid, "1", "2", info -> secondPage[0] = info);
        await(() -> secondPage[0] != null);
        assertEquals(1, secondPage[0].getData().size());
        assertEquals("座椅靠垫", secondPage[0].getData().get(0).getIssue_title());

        // The row's detail link carries the issue id in the `issue_id` extra, checked on the next
        // line.
        row(list, 1).findViewById(R.id.rl_toDetail).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(refused, next.getStringExtra("issue_id"));
        ReviewDetailActivity detail = Robolectric.buildActivity(ReviewDetailActivity.class, next).setup().get();
        await(() -> "审核未通过".equals(text(detail.findViewById(R.id.text_status))));
        assertEquals("座椅靠垫", text(detail.findViewById(R.id.text_title)));
        assertEquals("图片不清晰", text(detail.findViewById(R.id.text_reason)).trim());
    }

    /**
     * Covers editing an approved listing's only SKU (one empty field is rejected, then a valid
     * save), then taking the goods off the shelf until the list is empty.
     */
    @Test
    public void sellerEditsSkusThenTakesTheGoodsOffTheShelf() {
        String uid = becomeSeller("13410100004");
        String issue = publish(uid, "挂件");
        server.reviewIssue(issue, true, null);

        SellerActivity centre = Robolectric.buildActivity(SellerActivity.class).setup().get();
        click(centre, R.id.ll_wofabude);
        Intent toPublished = shadowOf(centre).getNextStartedActivity();
        assertEquals(PublishedActivity.class.getName(), toPublished.getComponent().getClassName());
        PublishedActivity published = Robolectric.buildActivity(PublishedActivity.class, toPublished).setup().get();
        RecyclerView list = published.findViewById(R.id.main_recyclerView);
        // `publish` always sets price 20, so the row shows "¥ 20" once the list has loaded.
        await(() -> "¥ 20".equals(rowText(list, 0, R.id.text_goods_price)));

        row(list, 0).findViewById(R.id.text_change).performClick();
        Intent toChange = shadowOf(published).getNextStartedActivity();
        String goodsId = toChange.getStringExtra("goods_id");
        MyChangeActivity change = Robolectric.buildActivity(MyChangeActivity.class, toChange).setup().get();
        ViewGroup skus = change.findViewById(R.id.ll_father);
        // `publish` sends a single model, so exactly one SKU row is expected once the SKU request
        // answers.
        await(() -> skus.getChildCount() == 1);
        // Emptying the stock field is enough to fail the completeness check.
        type(skus.getChildAt(0), R.id.ed_num, "");
        click(change, R.id.text_sure);
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
        type(skus.getChildAt(0), R.id.ed_price, "15");
        type(skus.getChildAt(0), R.id.ed_youfei, "0");
        type(skus.getChildAt(0), R.id.ed_num, "7");
        click(change, R.id.text_sure);
        await(change::isFinishing);
        // The only SKU's id is the goods id plus "01", so its server stock must now be the 7 that
        // was typed.
        assertEquals(7, server.stock(goodsId + "01"));
        // The list reloads on the edit ("genxin") and shows the new price.
        await(() -> "¥ 15".equals(rowText(list, 0, R.id.text_goods_price)));

        // Taking goods off the shelf asks first; the confirm dialog is the showing one that holds
        // `text_hint`.
        row(list, 0).findViewById(R.id.text_xiajia).performClick();
        dialogWith(R.id.text_hint).findViewById(R.id.text_sure).performClick();
        // The only listing is gone, so the empty-list view becomes visible.
        await(() -> published.findViewById(R.id.text_noList).getVisibility() == View.VISIBLE);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A buyer's paid order of the seed goods is shipped by the seed seller. After a settled refund
     * it is deleted from a fresh order list.
     */
    @Test
    public void sellerShipsAPaidOrderThenDeletesItOnceRefunded() {
        // The order is made before logging in as the seller, since `paidOrderOfSeedGoods` logs the
        // buyer in.
        String orderId = paidOrderOfSeedGoods("13410100005");
        login(SELLER);
        SellerActivity centre = Robolectric.buildActivity(SellerActivity.class).setup().get();
        click(centre, R.id.ll_maijiadingdan);
        SellerOrderActivity orders = Robolectric.buildActivity(SellerOrderActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView list = orders.findViewById(R.id.main_recyclerView);
        // "待发货" is the status a paid, unshipped order shows.
        await(() -> "待发货".equals(rowText(list, 0, R.id.text_order_status)));

        // On an unshipped row the red button opens the order detail; its intent is kept for the
        // `order_goods_id` used later.
        row(list, 0).findViewById(R.id.text_btn_red).performClick();
        Intent toDetail = shadowOf(orders).getNextStartedActivity();
        SellerOrderDetailActivity detail = Robolectric.buildActivity(SellerOrderDetailActivity.class, toDetail).setup().get();
        // The ship button is shown only once the detail has loaded.
        await(() -> detail.findViewById(R.id.text_sent).getVisibility() == View.VISIBLE);
        click(detail, R.id.text_sent);
        // Without courier name and number the screen refuses to ship and shows a toast.
        assertEquals("快递信息未填写", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.ed_tracking_name, "顺丰");
        type(detail, R.id.ed_tracking_number, "SF1001");
        click(detail, R.id.text_sent);
        await(detail::isFinishing);
        // The server now has status "2" for the order, the status after shipping.
        assertEquals("2", server.orderStatus(orderId));
        // The list reloads on "woyaofuahuo".
        await(() -> "待收货".equals(rowText(list, 0, R.id.text_order_status)));

        // Refunded, the order can be deleted from a reopened list, which then reloads without it.
        refundAndSettle(toDetail.getStringExtra("order_goods_id"));
        // A new list activity loads the order in its refunded state.
        SellerOrderActivity reopened = Robolectric.buildActivity(SellerOrderActivity.class).setup().get();
        RecyclerView list2 = reopened.findViewById(R.id.main_recyclerView);
        await(() -> "退款成功".equals(rowText(list2, 0, R.id.text_order_status)));
        // The order number is kept so that its removal can be seen even if other orders move into
        // row 0.
        String number = rowText(list2, 0, R.id.text_order_number);
        row(list2, 0).findViewById(R.id.text_btn_black).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The order counts as removed when the list is empty or row 0 shows a different order
        // number.
        await(() -> reopened.findViewById(R.id.text_noList).getVisibility() == View.VISIBLE
                || !number.equals(rowText(list2, 0, R.id.text_order_number)));
    }

    /**
     * The seed seller withdraws 10: a wrong pay password leaves the balance unchanged, the right
     * one lowers it by 10. The request then shows as under review on the list, and the history
     * screen opens.
     */
    @Test
    public void sellerWithdrawsCashWithThePayPasswordAndSeesTheHistory() {
        String uid = login(SELLER);
        // Balance before the withdrawal, so both outcomes can be compared against it.
        double before = server.balance(uid);
        SellerActivity centre = Robolectric.buildActivity(SellerActivity.class).setup().get();
        click(centre, R.id.ll_maijiatixian);
        // The controller is kept so the list can be paused and resumed after the withdrawal to
        // reload it.
        ActivityController<SellListActiviy> listCtl = Robolectric.buildActivity(SellListActiviy.class,
                shadowOf(centre).getNextStartedActivity()).setup();
        SellListActiviy list = listCtl.get();
        // An empty total means the list's data has not arrived yet.
        await(() -> !text(list.findViewById(R.id.text_total_amount)).isEmpty());

        click(list, R.id.text_shegnqing);
        SellingActivity selling = Robolectric.buildActivity(SellingActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The payout account is filled in from the server once the screen has loaded.
        await(() -> "shop@example.com".equals(text(selling.findViewById(R.id.text_applyid))));
        type(selling, R.id.text_cash_num, "10");
        click(selling, R.id.text_next);
        await(() -> dialogWith(R.id.pswView) != null);
        Dialog keypad = dialogWith(R.id.pswView);
        // This removes the forgotten-password start from the intent queue; the keypad stays
        // showing and is used next.
        keypad.findViewById(R.id.text_forget).performClick();
        assertEquals(ForgetPassActivity.class.getName(), shadowOf(selling).getNextStartedActivity().getComponent().getClassName());
        // `pswView` holds an EditText at child 0. Setting six digits there starts the password
        // check with no further click, as the waits that follow rely on.
        ViewGroup password = keypad.findViewById(R.id.pswView);
        ((EditText) password.getChildAt(0)).setText("000000");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must not move any money.
        assertEquals(before, server.balance(uid), 0.001);
        ((EditText) password.getChildAt(0)).setText("123456");
        await(selling::isFinishing);
        // Exactly 10 leaves the balance, within a tolerance for doubles.
        assertEquals(before - 10, server.balance(uid), 0.001);

        Intent success = shadowOf(selling).getNextStartedActivity();
        assertEquals(SellSuccessActivity.class.getName(), success.getComponent().getClassName());
        SellSuccessActivity done = Robolectric.buildActivity(SellSuccessActivity.class, success).setup().get();
        assertEquals("提现申请已提交", text(done.findViewById(R.id.text_title)));

        // Back on the list: the request is listed as under review, and the history opens.
        listCtl.pause().resume();
        // The resumed list shows the new request first, with the amount to two decimals and a
        // unit.
        ViewGroup requests = list.findViewById(R.id.ll_father);
        await(() -> requests.getChildCount() > 0 && "审核中".equals(text(requests.getChildAt(0).findViewById(R.id.text_tureOrFalse))));
        assertEquals("10.00 元", text(requests.getChildAt(0).findViewById(R.id.text_cash_num)));
        click(list, R.id.text_lishi);
        TiXianLishiActivity history = Robolectric.buildActivity(TiXianLishiActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The history's total line fills in once its data has loaded.
        await(() -> text(history.findViewById(R.id.text_price)).startsWith("总价："));
    }

    /**
     * Covers the pay-password reset: an empty phone is rejected, then mismatched passwords keep
     * the screen open, then matching ones finish it.
     */
    @Test
    public void sellerResetsThePayPasswordWithAnSmsCode() {
        String mobile = "13410100007";
        becomeSeller(mobile);
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        click(forget, R.id.text_sure);
        // With no phone typed, the phone check comes first.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed_phone, mobile);
        click(forget, R.id.text_setCode);
        await(() -> server.smsCode(mobile) != null);
        type(forget, R.id.ed_code, server.smsCode(mobile));
        type(forget, R.id.ed_firstPass, "135790");
        type(forget, R.id.ed_secodPass, "135791");
        click(forget, R.id.text_sure);
        await(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        // A mismatch leaves the screen open for another try.
        assertFalse(forget.isFinishing());
        type(forget, R.id.ed_secodPass, "135790");
        click(forget, R.id.text_sure);
        await(forget::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With no reply or an error code, the review list, the published list and the rules screen
     * each close their loading dialog or stop the refresh spinner.
     */
    @Test
    public void sellerScreensStopLoadingWhenTheServerFails() throws Exception {
        String uid = becomeSeller("13410100008");
        publish(uid, "车贴");
        // 商品审核: the first request gets no reply; then a refresh whose full list gets no reply
        server.answerNext("api/Mygoods/examinelist", 500, "");
        // Only this first activity gets the failure; the loading dialog it shows is the latest
        // dialog, and it must close.
        Robolectric.buildActivity(CommodityReviewActivity.class).setup();
        Dialog firstFails = ShadowDialog.getLatestDialog();
        await(() -> !firstFails.isShowing());
        // A second activity gets normal answers, so its list loads the listing and a refresh can
        // then be tested.
        CommodityReviewActivity review = Robolectric.buildActivity(CommodityReviewActivity.class).setup().get();
        RecyclerView list = review.findViewById(R.id.main_recyclerView);
        await(() -> "车贴".equals(rowText(list, 0, R.id.text_title)));
        SwipeRefreshLayout refresh = review.findViewById(R.id.swipe_refresh_layout);
        // The spinner is set by hand because the listener is called directly and not by a swipe;
        // the test then waits for the screen to clear it.
        refresh.setRefreshing(true);
        // `mListener` is a private field of SwipeRefreshLayout, read by reflection so the refresh
        // can be started without a gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        noReplyToTheSecond("api/Mygoods/examinelist", ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh))::onRefresh);
        await(() -> !refresh.isRefreshing());

        // 已发布的: a reply with an error code and so no data
        server.answerNext("api/Mygoods/published", 200, "{\"code\":500}");
        // HTTP 200 with `code` 500 in the body and no `data`: the screen must still close its
        // dialog.
        Robolectric.buildActivity(PublishedActivity.class).setup();
        Dialog published = ShadowDialog.getLatestDialog();
        await(() -> !published.isShowing());

        // 发布规则: the picture's request gets no reply
        server.answerNext("api/member/picload", 500, "");
        Robolectric.buildActivity(SellerRulesActivity.class).setup();
        Dialog rules = ShadowDialog.getLatestDialog();
        await(() -> !rules.isShowing());
    }

    /**
     * One view holder is bound to different orders in turn, as RecyclerView does when it reuses a
     * row. Nothing shown or clickable may carry over from the refunded order.
     */
    @Test
    public void aReusedOrderRowShowsAndDoesOnlyWhatItsOwnOrderAllows() {
        login(SELLER);
        // Three orders with statuses 5, 7 and 6. Status 5 shows 退款成功 with a delete button. Status
        // 7 shows 退款失败 on the black button. Status 6 shows an empty status and no buttons.
        server.answerNext("api/mygoods/sellerorderlist", 200, "{\"code\":200,\"data\":[" + sold("91", "5") + "," + sold("92", "7") + "," + sold("93", "6") + "]}");
        SellerOrderActivity orders = Robolectric.buildActivity(SellerOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.main_recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder made apart from the layout, so its binding can be driven one position at a
        // time.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        // scrolled from a 退款成功 order (删除订单) to a closed one (退款失败): its button deletes nothing
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("退款失败", text(row.itemView.findViewById(R.id.text_btn_black)));
        row.itemView.findViewById(R.id.text_btn_black).performClick();
        // The latest dialog is not showing, so the click on a 退款失败 row opened no confirmation.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // and to an order of another status: nothing of the 退款成功 order stays
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 2);
        // The status text is cleared, not left as 退款成功 from the earlier binding.
        assertEquals("", text(row.itemView.findViewById(R.id.text_order_status)));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.text_btn_black).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.text_btn_red).getVisibility());
    }

    @Test
    public void sellerScreensCloseTheirDialogAndStayWhenARequestFails() {
        String mobile = "13410100009";
        String uid = becomeSeller(mobile);
        String issue = publish(uid, "脚垫");
        server.reviewIssue(issue, true, null);
        // 我要卖 on the My tab
        PreferencesManager.getInstance(app()).put("isFirst", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_my);
        // Opening the seller entry on the My tab goes through this path, so only this click gets
        // the broken answer.
        server.answerNext("api/upload/publishgoods", 200, BROKEN);
        click(main, R.id.ll_seller);
        awaitClosed();

        // 手机验证: the code, then the form
        PayAuthenticationActivity auth = Robolectric.buildActivity(PayAuthenticationActivity.class).setup().get();
        type(auth, R.id.ed_putPhoneNumber, mobile);
        server.answerNext("api/login/getcode", 200, BROKEN);
        click(auth, R.id.get_auth_code);
        awaitClosed();
        // Any code will do: the verification request gets a broken answer and never checks it.
        type(auth, R.id.ed_code, "1234");
        type(auth, R.id.ed_zhifubao, "me@example.com");
        type(auth, R.id.ed_pass_once, "246810");
        type(auth, R.id.ed_pass_twice, "246810");
        server.answerNext("api/mygoods/bindinfo", 200, BROKEN);
        click(auth, R.id.text_sure);
        awaitClosed();
        // A failed verification must not finish the form.
        assertFalse(auth.isFinishing());

        // 忘记密码: the code, then the new password
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        type(forget, R.id.ed_phone, mobile);
        server.answerNext("api/login/getcode", 200, BROKEN);
        click(forget, R.id.text_setCode);
        awaitClosed();
        type(forget, R.id.ed_code, "1234");
        type(forget, R.id.ed_firstPass, "135790");
        type(forget, R.id.ed_secodPass, "135790");
        server.answerNext("api/mygoods/updinfo", 200, BROKEN);
        click(forget, R.id.text_sure);
        awaitClosed();
        assertFalse(forget.isFinishing());

        // a listing's review detail
        server.answerNext("api/Mygoods/examinedetail", 200, BROKEN);
        // The detail screen takes the listing from the `issue_id` extra, as the review list passes
        // it.
        Robolectric.buildActivity(ReviewDetailActivity.class, new Intent().putExtra("issue_id", issue)).setup();
        awaitClosed();

        // 已发布的: editing the SKUs, then taking the goods off the shelf (the second try goes through)
        PublishedActivity published = Robolectric.buildActivity(PublishedActivity.class).setup().get();
        RecyclerView list = published.findViewById(R.id.main_recyclerView);
        // The published list has loaded normally before the refresh failure is set up.
        await(() -> "¥ 20".equals(rowText(list, 0, R.id.text_goods_price)));
        SwipeRefreshLayout refresh = published.findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);
        // The same private listener as earlier, read through Robolectric's reflection helper.
        noReplyToTheSecond("api/Mygoods/published", ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener"))::onRefresh);
        await(() -> !refresh.isRefreshing());
        row(list, 0).findViewById(R.id.text_change).performClick();
        // HTTP 500 with an empty body only for the first edit screen. The row is clicked again so
        // a second edit screen loads the SKU and can be saved.
        server.answerNext("api/Mygoods/skuinfo", 500, "");
        Robolectric.buildActivity(MyChangeActivity.class, shadowOf(published).getNextStartedActivity()).setup();
        awaitClosed();
        row(list, 0).findViewById(R.id.text_change).performClick();
        MyChangeActivity change = Robolectric.buildActivity(MyChangeActivity.class, shadowOf(published).getNextStartedActivity()).setup().get();
        ViewGroup skus = change.findViewById(R.id.ll_father);
        await(() -> skus.getChildCount() == 1);
        fillModel(skus.getChildAt(0), "标准", "15", "0", "7");
        server.answerNext("api/Mygoods/updatesku", 200, BROKEN);
        click(change, R.id.text_sure);
        awaitClosed();
        // A failed save keeps the edit screen open with what was typed.
        assertFalse(change.isFinishing());
        row(list, 0).findViewById(R.id.text_xiajia).performClick();
        // The confirm button is taken while its dialog is showing, so it can be clicked again
        // after the first request fails.
        View offShelf = dialogWith(R.id.text_hint).findViewById(R.id.text_sure);
        server.answerNext("api/Mygoods/goodsoff", 200, BROKEN);
        // Only the first click gets the broken answer; the test waits for the success toast that
        // the second click brings.
        offShelf.performClick();
        offShelf.performClick();
        await(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));

        // 卖家订单: the list, shipping an order, deleting a refunded one
        server.answerNext("api/mygoods/sellerorderlist", 200, BROKEN);
        Robolectric.buildActivity(SellerOrderActivity.class).setup();
        awaitClosed();
        // A minimal detail, status "1" and an empty address, is enough for the ship button to
        // show.
        server.answerNext("api/mygoods/sellerorderdetail", 200, "{\"code\":200,\"data\":{\"orderinfo\":{\"order_status\":\"1\"},\"address\":{}}}");
        SellerOrderDetailActivity detail = Robolectric.buildActivity(SellerOrderDetailActivity.class,
                new Intent().putExtra("order_goods_id", "91")).setup().get();
        await(() -> detail.findViewById(R.id.text_sent).getVisibility() == View.VISIBLE);
        type(detail, R.id.ed_tracking_name, "顺丰");
        type(detail, R.id.ed_tracking_number, "SF1001");
        server.answerNext("api/mygoods/send", 200, BROKEN);
        click(detail, R.id.text_sent);
        awaitClosed();
        assertFalse(detail.isFinishing());
        // A list with one refunded order, so the delete button is on row 0.
        server.answerNext("api/mygoods/sellerorderlist", 200, "{\"code\":200,\"data\":[" + sold("91", "5") + "]}");
        SellerOrderActivity orders = Robolectric.buildActivity(SellerOrderActivity.class).setup().get();
        RecyclerView orderList = orders.findViewById(R.id.main_recyclerView);
        await(() -> "退款成功".equals(rowText(orderList, 0, R.id.text_order_status)));
        // Only the delete request is broken, so the dialog closed next is the one from deleting.
        server.answerNext("api/mygoods/delorder", 200, BROKEN);
        row(orderList, 0).findViewById(R.id.text_btn_black).performClick();
        awaitClosed();

        // 卖家提现 of the seed seller: the list, the amount, the pay password, the history
        login(SELLER);
        server.answerNext("api/mygoods/cashrecord", 200, BROKEN);
        SellListActiviy cash = Robolectric.buildActivity(SellListActiviy.class).setup().get();
        awaitClosed();
        // The total still fills in although the record request failed.
        await(() -> !text(cash.findViewById(R.id.text_total_amount)).isEmpty());
        SellingActivity selling = Robolectric.buildActivity(SellingActivity.class).setup().get();
        await(() -> "shop@example.com".equals(text(selling.findViewById(R.id.text_applyid))));
        type(selling, R.id.text_cash_num, "10");
        server.answerNext("api/mygoods/updcash", 200, BROKEN);
        // The first step fails and closes its dialog; the second click, with normal answers, opens
        // the keypad.
        click(selling, R.id.text_next);
        awaitClosed();
        click(selling, R.id.text_next);
        await(() -> dialogWith(R.id.pswView) != null);
        server.answerNext("api/mygoods/checkpwd", 200, BROKEN);
        ((EditText) ((ViewGroup) dialogWith(R.id.pswView).findViewById(R.id.pswView)).getChildAt(0)).setText("123456");
        // The check of the pay password fails, so the withdrawal does not go through and the
        // screen stays open.
        awaitClosed();
        assertFalse(selling.isFinishing());
        server.answerNext("api/mygoods/historyrecord", 200, BROKEN);
        Robolectric.buildActivity(TiXianLishiActivity.class).setup();
        awaitClosed();
    }

    // ---- helpers ----

    /** Logs in and verifies the member as a seller through the app's own calls; returns the uid. */
    private static String becomeSeller(String mobile) {
        // Logs in first, because the verification call needs the uid that login returns.
        String uid = login(mobile);
        // Only sends the SMS code; its callback is ignored and the code is read from the server
        // instead.
        app().getDataManger().getLoginAction().putAuthCode(mobile, info -> { });
        await(() -> server.smsCode(mobile) != null);
        // One-element arrays let the callbacks set a value the lambda can't assign directly. A
        // code of 0 means no reply yet; 200 means the server accepted the verification.
        final int[] code = new int[1];
        app().getDataManger().getMyAction().getYanZhen(uid, mobile, server.smsCode(mobile), "me@example.com", "111111", "111111",
                info -> code[0] = info.getCode());
        await(() -> code[0] != 0);
        assertEquals(200, code[0]);
        return uid;
    }

    /** Submits a one-model listing (price 20, stock 5) through ShopAction; returns the issue id. */
    private static String publish(String uid, String title) {
        // The `attr` JSON describes one model: price 20, postage 0, stock 5 and an empty barcode.
        // Tests that expect "¥ 20" or a single SKU rely on these values.
        final int[] code = new int[1];
        app().getDataManger().getShopAction().getPic(HttpParameterBuilder.newBuilder()
                .addParameter("attr", "[{\"issue_model\":\"标准\",\"issue_price\":\"20\",\"issue_postage\":\"0\",\"issue_num\":\"5\",\"issue_barcode\":\"\"}]")
                .addParameter("uid", uid).addParameter("issue_title", title).addParameter("issue_introduce", title).bulider(),
                info -> code[0] = info.getCode());
        await(() -> code[0] != 0);
        assertEquals(200, code[0]);
        // Only the first issue id from the server is returned.
        return server.issuesOf(uid).get(0);
    }

    /** A buyer orders seed sku 101 (seller "1") and the order is marked paid; returns the order id. */
    private static String paidOrderOfSeedGoods(String buyer) {
        // The buyer needs an address before ordering, so one is added and then read back for its
        // id.
        String uid = login(buyer);
        ShopAction shop = app().getDataManger().getShopAction();
        final boolean[] added = new boolean[1];
        shop.getAddAddress(uid, "张三", buyer, "广东省", "深圳市", "南山区", "科技园1号", "1", info -> added[0] = true);
        await(() -> added[0]);
        final AddressListInfo[] addrs = new AddressListInfo[1];
        shop.getAddressList(uid, info -> addrs[0] = info);
        await(() -> addrs[0] != null);
        final SubmitOrderInfo[] order = new SubmitOrderInfo[1];
        // The order uses the first listed address of this new buyer, the one just added.
        shop.getSubmitordernow(uid, "101", "0", "110", addrs[0].getData().get(0).getAddress_id(), "", "1", info -> order[0] = info);
        await(() -> order[0] != null);
        String orderId = order[0].getData().getOrder_id();
        // Payment is marked on the server, so the seller sees the order as paid.
        assertTrue(server.markOrderPaid(orderId));
        return orderId;
    }

    /** The buyer asks for a refund of the item (the app's call) and the back office approves it. */
    private static void refundAndSettle(String item) {
        final boolean[] asked = new boolean[1];
        // The refund request names the buyer that `paidOrderOfSeedGoods` uses in
        // `sellerShipsAPaidOrderThenDeletesItOnceRefunded`.
        app().getDataManger().getMyAction().getTijiaoRefund(item, "不想要了", "13410100005", "张三", info -> asked[0] = true);
        await(() -> asked[0]);
        assertTrue(server.settleRefund(item, true));
    }

    /** A sold item as the seller's order list gives it. */
    private static String sold(String id, String status) {
        // Builds only the fields the order row reads. For example, `sold("91", "5")` gives id 91,
        // order number NO91 and status 5.
        return "{\"id\":\"" + id + "\",\"order_number\":\"NO" + id + "\",\"goods_name\":\"座垫\",\"num\":\"1\",\"order_status\":\"" + status + "\"}";
    }

    /** The dialog shown last, once it has closed. */
    private static void awaitClosed() {
        // Taken at call time, so the dialog from the failing request must already be the latest
        // shown when this runs.
        Dialog shown = ShadowDialog.getLatestDialog();
        await(() -> !shown.isShowing());
    }

    /**
     * Fetches one listing's review detail through the data action, waiting until its callback has
     * delivered it.
     */
    private static ReviewDetailInfo reviewDetail(String issueId) {
        final ReviewDetailInfo[] detail = new ReviewDetailInfo[1];
        app().getDataManger().getMyAction().getReviewDetail(issueId, info -> detail[0] = info);
        await(() -> detail[0] != null);
        return detail[0];
    }

    /** The logged-in seller's newest goods (an approved listing): its SKU ids are the goods id + "01", "02"... */
    private static String newestGoods() {
        final String[] gid = new String[1];
        MyAction my = app().getDataManger().getMyAction();
        // Reads the uid that login stored in preferences. Row 0 of the published list is taken as
        // the newest goods.
        my.getPublished(PreferencesManager.getInstance(app()).get("uid"), "50", "1", info -> gid[0] = info.getData().get(0).getGoods_id());
        await(() -> gid[0] != null);
        return gid[0];
    }

    /**
     * Writes a few fixed bytes to a new file in the temporary folder and returns its path for the
     * picker result. `newFile` fails if the name is already used in this test.
     */
    private String picture(String name) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return f.getAbsolutePath();
    }

    /**
     * Fills one model row's four fields (model, price, postage, stock); tests use it on rows of
     * the listing form and of the SKU edit screen.
     */
    private static void fillModel(View row, String model, String price, String postage, String num) {
        type(row, R.id.ed_xinghao, model);
        type(row, R.id.ed_price, price);
        type(row, R.id.ed_youfei, postage);
        type(row, R.id.ed_num, num);
    }

    /**
     * `performClick` runs the view's listener at once. The await with a condition that is already
     * true is made after every click.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        await(() -> true);
    }

    /**
     * `setText` changes the text without key events; TextWatchers on the field still run.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Same as the activity overload, but looks the field up inside one row or dialog view.
     */
    private static void type(View v, int id, String s) {
        ((TextView) v.findViewById(id)).setText(s);
    }

    /**
     * Throws if the view is not a TextView, or is null.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Each check pops one intent off the shadow's queue. The first non-null one is kept and
     * returned, and it is gone from the queue afterwards.
     */
    private static Intent awaitStarted(Activity a) {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The newest showing dialog that has the view id. */
    private static Dialog dialogWith(int id) {
        // Copied and reversed so the newest shown dialog is checked first. Closed dialogs are
        // skipped, so a finished loading dialog never matches.
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(shown);
        for (Dialog d : shown) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** A text in the row at an adapter position, or null while there is no such row. */
    private static String rowText(RecyclerView rv, int position, int id) {
        // Returning null until the adapter has enough items lets waits run before the data
        // arrives.
        if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) return null;
        return text(row(rv, position).findViewById(id));
    }

    /** The laid-out row at an adapter position. */
    private static View row(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the layout manager attach
        // rows for the current data. A position beyond what fits has no view and fails the
        // assertion.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View v = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, v);
        return v;
    }
}
