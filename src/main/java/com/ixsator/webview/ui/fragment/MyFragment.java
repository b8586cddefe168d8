/*
 * Shows the user's profile page: name, origin, score, avatar, VIP expiry and unread-message badge,
 * fetched through MyAction with the uid read from PreferencesManager. LoadData requests the
 * profile, and on a usable reply setView fills the views and then starts loadMessageCount.
 * LoadData runs from initView when logged in, on every onResume and onHiddenChanged, and on an
 * "upData" EventBus event. Menu clicks reach onViewClicked, which opens the matching activity only
 * when IsLogining reports a login and otherwise opens MyLoginActivity. The seller row first asks
 * the server through getIsFirst, then either opens SellerActivity or shows a dialog that leads to
 * PayAuthenticationActivity.
 */
package com.ixsator.webview.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.login.LoginApi;
import com.ixsator.webview.login.OnLoginListener;
import com.ixsator.webview.login.UserInfo;
import com.ixsator.webview.moudle.IsFirstUpLoadInfo;
import com.ixsator.webview.moudle.MsgNumInfo;
import com.ixsator.webview.moudle.MyFragnmentInfo;
import com.ixsator.webview.ui.my.CollectionGoodsListActivity;
import com.ixsator.webview.ui.my.GoodsPingLuActivity;
import com.ixsator.webview.ui.my.MyFollowVideoActivity;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.my.MyOrderActivity;
import com.ixsator.webview.ui.my.MyVideoCollectionActivity;
import com.ixsator.webview.ui.my.MyVideoCommentActivity;
import com.ixsator.webview.ui.my.PayAuthenticationActivity;
import com.ixsator.webview.ui.my.SellerActivity;
import com.ixsator.webview.ui.my.SetHeadImgActivity;
import com.ixsator.webview.ui.my.SetUpActivity;
import com.ixsator.webview.ui.my.SuggestionActivity;
import com.ixsator.webview.ui.my.UserProcolor;
import com.ixsator.webview.ui.my.VipActivity;
import com.ixsator.webview.ui.selected.MessageActivity;
import com.ixsator.webview.ui.shopping.AddressListActivity;
import com.ixsator.webview.ui.shopping.ShoppingCarActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.upDataEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {
    /**
     * The bound fields are package-private so the binder in this package can assign them; they are
     * usable only between ButterKnife.bind and unbind.
     */
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.ll_video_collection)
    LinearLayout llVideoCollection;
    @Bind(R.id.ll_islogin)
    LinearLayout ll_islogin;
    @Bind(R.id.text_unLongin)
    TextView text_unLongin;
    @Bind(R.id.text_name_my)
    TextView text_name_my;
    @Bind(R.id.text_from_my)
    TextView text_from_my;
    @Bind(R.id.text_score_my)
    TextView text_score_my;
    @Bind(R.id.img_Head_Portrait_my)
    CircleImageView img_Head_Portrait_my;
    @Bind(R.id.ll_setUp)
    LinearLayout ll_setUp;
    @Bind(R.id.text_msgCount)
    TextView text_msgCount;
    @Bind(R.id.text_vip_time)
    TextView text_vip_time;
    /**
     * One dialog instance is shared by every request: it is shown before a load or the seller
     * check and dismissed in the matching callback.
     */
    private LoadingDialog loadDialog;
    private MyAction myAction;
    /**
     * Starts empty and is re-read from preferences before each profile or message request. The
     * seller branch sends whatever value the last load stored here.
     */
    private String uid = "";
    /**
     * Holds a default-constructed instance until a profile reply with a non-null uid replaces it.
     * SetHeadImgActivity receives this object, so opening that screen before any load passes the
     * default instance.
     */
    private MyFragnmentInfo myFragnmentInfo = new MyFragnmentInfo();
    /**
     * The latest message-count reply, passed to MessageActivity as the "masNum" extra.
     */
    private MsgNumInfo masNum = new MsgNumInfo();

    /**
     * myAction must be set here, before any LoadData call, because every request goes through it.
     * Registering with EventBus here is what lets upDataUI receive events.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my);
        myAction = dataManger.getMyAction();
        EventBus.getDefault().register(this);
        loadDialog = LoadingDialog.showDialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs on both hide and show, and each call shows the loading dialog and reloads the profile.
     * The dialog is dismissed only in LoadData's callback.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadDialog.show();
        LoadData();
    }

    @Override
    protected void getOkhttpData() {
    }

    private void login(String platformName) {
        LoginApi api = new LoginApi();
        api.setPlatform(platformName);//需要登录的平台
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                return true;
            }

            @Override
            public boolean onRegister(UserInfo info) {
                return true;
            }
        });
        api.login(getActivity());
    }

    /**
     * A logged-out user gets no request: the fragment only shows the not-logged-in label and hides
     * the name and origin.
     */
    @Override
    protected void initView() {
        if (IsLogining.isLogining(getActivity())) {
            LoadData();
        } else {
            text_unLongin.setVisibility(View.VISIBLE);
            text_name_my.setVisibility(View.GONE);
            text_from_my.setVisibility(View.GONE);
        }
    }

    /**
     * The uid is read again on every call, so a login or logout since the last load changes which
     * profile is requested.
     */
    private void LoadData() {
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        myAction.getMy(uid, new MyAction.MyListener() {
            @Override
            public void MyListener(MyFragnmentInfo mMyFragnmentInfo) {
                // The dialog is dismissed before the reply is checked, so a failed or empty reply
                // still clears it.
                loadDialog.dismiss();
                // A reply is applied only if it exists and its data has a uid. Otherwise the views
                // and myFragnmentInfo keep their previous state.
                if (mMyFragnmentInfo != null && mMyFragnmentInfo.getData().getUid() != null) {
                    myFragnmentInfo = mMyFragnmentInfo;
                    setView(mMyFragnmentInfo);
                }
            }
        });
    }

    /**
     * The message count is requested first, as a separate asynchronous call, and the profile text
     * and avatar are filled in without waiting for it.
     */
    private void setView(MyFragnmentInfo mMyFragnmentInfo) {
        loadMessageCount();
        text_score_my.setText(mMyFragnmentInfo.getData().getScore());
        text_unLongin.setVisibility(View.GONE);
        text_name_my.setVisibility(View.VISIBLE);
        text_from_my.setVisibility(View.VISIBLE);
        text_name_my.setText(mMyFragnmentInfo.getData().getNickname());
        text_from_my.setText(mMyFragnmentInfo.getData().getFrom());
        // The avatar loads through GlideUtils with the zhanwei drawable as placeholder and a
        // fade_in animation.
        GlideUtils.get(getActivity()).getImage(mMyFragnmentInfo.getData().getHeadpic(),
                getActivity().getResources().getDrawable(R.mipmap.zhanwei), img_Head_Portrait_my, R.anim.fade_in);
        // is_vip "1" shows the expiry text and "0" clears it. Any other value leaves whatever text
        // was there before.
        if (mMyFragnmentInfo.getData().getIs_vip().equals("1")) {
            text_vip_time.setText(mMyFragnmentInfo.getData().getVip_expiretime());
        } else if (mMyFragnmentInfo.getData().getIs_vip().equals("0")) {
            text_vip_time.setText("");
        }
    }

    /**
     * Unbinding clears the view fields, and unregistering stops EventBus from delivering events to
     * this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves all fifteen listed ids. Every branch except ll_setUp checks the login
     * state first and falls back to GoToLogin.
     */
    @OnClick({R.id.ll_video_collection, R.id.ll_address, R.id.ll_video_comment, R.id.img_search_my, R.id.ll_follow,
            R.id.rl_toSet_UserInfo, R.id.ll_suggestion, R.id.ll_seller, R.id.ll_setUp, R.id.to_car, R
            .id.my_order, R.id.ll_goodsCollection, R.id.ll_shangpingpinglun, R.id.ll_score_my,R.id.ll_vip})
    public void onViewClicked(View view) {
        // This intent is shared by all branches. Each branch sets its own target class and extras
        // before startActivity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_vip:
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), VipActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.ll_score_my:
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), UserProcolor.class);
                    // UserProcolor receives type "5" as a string extra.
                    intent.putExtra("type", "5");
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.ll_address:
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), AddressListActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.ll_shangpingpinglun://商品评论
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), GoodsPingLuActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.ll_goodsCollection://商品收藏
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), CollectionGoodsListActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.to_car://购物车
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), ShoppingCarActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.my_order://我的订单
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), MyOrderActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.ll_seller://卖家
                if (IsLogining.isLogining(getActivity())) {
                    // The seller check is asynchronous. The fragment shows the loading dialog and
                    // decides in the callback: code 200 opens SellerActivity, 201 shows
                    // showNewPop, and any other code or a null reply only dismisses the dialog.
                    loadDialog.show();
                    myAction.getIsFirst(uid, new MyAction.isFirstListener() {
                        @Override
                        public void FirstListener(IsFirstUpLoadInfo mIsFirstUpLoadInfo) {
                            loadDialog.dismiss();
                            if (mIsFirstUpLoadInfo == null) return;
                            if (mIsFirstUpLoadInfo.getCode() == 200) {
                                // A fresh Intent is built here because the outer one may already
                                // have been reused or sent by the time the callback runs.
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), SellerActivity.class);
                                startActivity(intent);
                            } else if (mIsFirstUpLoadInfo.getCode() == 201) {
                                showNewPop(mIsFirstUpLoadInfo);
                            }
                        }
                    });
                }else{
                    GoToLogin();
                }
                break;
            case R.id.ll_video_collection://视频收藏
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), MyVideoCollectionActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.ll_video_comment://视频评论
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), MyVideoCommentActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.ll_follow://我的关注
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), MyFollowVideoActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.img_search_my://跳转消息
                if (IsLogining.isLogining(getActivity())) {
                    // Passes the last stored count reply, which may be the default instance if
                    // loadMessageCount has not answered yet.
                    intent.putExtra("masNum", masNum);
                    intent.setClass(getActivity(), MessageActivity.class);
                    startActivity(intent);
                } else {
                    GoToLogin();
                }
                break;
            case R.id.rl_toSet_UserInfo://修改 头像
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), SetHeadImgActivity.class);
                    // Passes the profile currently held, so the head-image screen sees the most
                    // recently applied reply.
                    intent.putExtra("myFragnmentInfo", myFragnmentInfo);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.ll_suggestion://意见反馈
                if (IsLogining.isLogining(getActivity())) {
                    intent.setClass(getActivity(), SuggestionActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;

            // Settings opens with or without a login.
            case R.id.ll_setUp://设置
                intent.setClass(getActivity(), SetUpActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the login screen. The profile is refreshed afterwards through onResume or an "upData"
     * event.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly. "upData" reloads the
     * profile and "logout" restores the logged-out look with the placeholder avatar. Score, VIP
     * text and message badge are left unchanged, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        if (messageEvent.getMessage().equals("upData")) {
            LoadData();
        } else if (messageEvent.getMessage().equals("logout")) {
            text_unLongin.setVisibility(View.VISIBLE);
            text_name_my.setVisibility(View.GONE);
            text_from_my.setVisibility(View.GONE);
            img_Head_Portrait_my.setImageResource(R.mipmap.zhanwei);
        }
    }

    /**
     * Pairs with the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills a dialog with the title and three text lines from the getIsFirst reply. Its confirm
     * button dismisses the dialog and then opens PayAuthenticationActivity.
     */
    private void showNewPop(IsFirstUpLoadInfo mIsFirstUpLoadInfo) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Custom_Progress_1);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.isfirst_dialog, null);
        TextView text_title = (TextView) root.findViewById(R.id.text_title);
        TextView text_1 = (TextView) root.findViewById(R.id.text_1);
        TextView text_2 = (TextView) root.findViewById(R.id.text_2);
        TextView text_3 = (TextView) root.findViewById(R.id.text_3);
        TextView text_sure = (TextView) root.findViewById(R.id.text_sure);
        text_title.setText(mIsFirstUpLoadInfo.getData().getTitle());
        text_1.setText(mIsFirstUpLoadInfo.getData().getOne());
        text_2.setText(mIsFirstUpLoadInfo.getData().getTwo());
        text_3.setText(mIsFirstUpLoadInfo.getData().getThree());
        text_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(getActivity(), PayAuthenticationActivity.class);
                startActivity(intent);
            }
        });
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With CENTER gravity, x and y act as offsets from the centred position, so the dialog
        // sits 20 pixels off vertical centre.
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        // Makes the dialog as wide as the display in pixels, while its height follows the inflated
        // content.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.alpha = 9f; // 透明度
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Skips the request entirely when the stored uid is the empty string.
     */
    private void loadMessageCount() {
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        if (!uid.equals("")) {
            myAction.getMsgNumInfo(uid, new MyAction.MsgNumIListener() {
                @Override
                public void MsgNumIListener(MsgNumInfo mMsgNumInfo) {
                    // A null reply leaves both masNum and the badge as they were.
                    if (mMsgNumInfo == null) return;
                    // A count of 0 hides the badge. Any other count, for example 3, shows the
                    // badge with the text "3". The reply is stored in both cases so
                    // MessageActivity gets the latest one.
                    if (mMsgNumInfo.getData().getCount() == 0) {
                        masNum = mMsgNumInfo;
                        text_msgCount.setVisibility(View.GONE);
                    } else {
                        masNum = mMsgNumInfo;
                        text_msgCount.setVisibility(View.VISIBLE);
                        text_msgCount.setText(mMsgNumInfo.getData().getCount() + "");
                    }
                }
            });
        }

    }

    /**
     * Reloading on every resume means changes made in the opened activities appear on return. No
     * loading dialog is shown here, but the callback still dismisses it.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoadData();
    }
}
