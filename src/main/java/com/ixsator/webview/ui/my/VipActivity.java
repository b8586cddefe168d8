/*
 * Shows a membership purchase screen: it loads the user's membership status and list of plans
 * through MyAction, shows a member header and a selectable plan list, and starts a payment for the
 * chosen plan. DownLoad drives this on create and on every resume. Its callback runs initView,
 * which builds a fresh adapter, before getListInfo, whose initSection adds the plan section to
 * that adapter. The chosen plan is held in rule_id and isSelected, the payment method in AilOrWX,
 * and btn_buy reads both. An EventBus "finishPay" message closes the screen.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.PayAilVipInfo;
import com.ixsator.webview.moudle.VipOpenInfo;
import com.ixsator.webview.moudle.WXvipInfo;
import com.ixsator.webview.ui.my.section.VipListSection;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ZhiFuBaoPayUtils;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity {

    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.rl_vip_top)
    RelativeLayout rl_vip_top;
    @Bind(R.id.img_head)
    CircleImageView img_head;
    @Bind(R.id.text_name)
    TextView text_name;
    @Bind(R.id.text_time)
    TextView text_time;
    @Bind(R.id.img_zhifubao)
    ImageView img_zhifubao;
    @Bind(R.id.img_wx)
    ImageView img_wx;
    @Bind(R.id.btn_buy)
    Button btn_buy;
    @Bind(R.id.next_vip)
    LinearLayout next_vip;

    private String uid;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private VipListSection vipListSection;
    /**
     * Static, so all instances share this map. Keys are row indexes from 0; the chosen index maps
     * to true and every other current index to false.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private List<VipOpenInfo.DataBean.VipRuleBean> listInfo = new ArrayList<>();
    /**
     * Id of the selected plan, sent with the order request; null until a non-empty plan list has
     * loaded.
     */
    private String rule_id;

    private LoadingDialog loadDialog;
    /**
     * Payment method flag. "0", the default, takes the ZhiFuBaoPayUtils path and "1" the IWXAPI
     * path; the two method rows set it.
     */
    private String AilOrWX = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        showToolbar();
        setToolbarTitle("加入会员");
        // Registered before the first load and unregistered in onDestroy, so a "finishPay" event
        // posted while this screen is open closes it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        myAction = dataManger.getMyAction();

        loadDialog = LoadingDialog.showDialog(VipActivity.this);
        loadDialog.show();

        DownLoad();


    }

    private MyAction myAction;

    /**
     * The uid is re-read from preferences on each call. A null result is ignored, so the screen
     * keeps its earlier content. initView must run first because it creates the
     * sectionedRecyclerViewAdapter that initSection adds to.
     */
    private void DownLoad() {
        uid = PreferencesManager.getInstance(VipActivity.this).get("uid");
        myAction.getVipOpen(uid, new MyAction.VipOpenListener() {
            @Override
            public void VipOpenListener(VipOpenInfo mVipOpenInfo) {
                if (mVipOpenInfo != null) {
                    loadDialog.dismiss();
                    initView(mVipOpenInfo);
                    getListInfo(mVipOpenInfo.getData().getVip_rule());
                }
            }
        });
    }

    private void getListInfo(List<VipOpenInfo.DataBean.VipRuleBean> vipRules) {
        // Clearing first keeps listInfo equal to the latest loaded list, so it does not grow
        // across reloads.
        listInfo.clear();
        listInfo.addAll(vipRules);
        initSection();
    }

    private void initSection() {
        vipListSection = new VipListSection(VipActivity.this, sectionedRecyclerViewAdapter);
        vipListSection.setData(listInfo);
        // Preselects the first plan: its price goes on the button and its id into rule_id. With
        // prices 30, 88 and 168, the button ends in ¥30 and isSelected becomes {0=true, 1=false,
        // 2=false}.
        if (!listInfo.isEmpty()) {
            btn_buy.setText("立即购买会员：¥" + listInfo.get(0).getPrice());
            rule_id = listInfo.get(0).getRule_id();
        }
        for (int i = 0; i < listInfo.size(); i++) {
            if (i == 0) {
                isSelected.put(i, true);
            } else {
                isSelected.put(i, false);
            }
        }
        vipListSection.getSelected(isSelected);
        // An empty plan list adds no section, so nothing is listed and rule_id keeps its earlier
        // value.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(vipListSection);
        }

        // Each bound row gets a click listener that captures its position. A click marks only that
        // index true, pushes the map to the section, and updates the price and rule_id. Tapping
        // row 2 of the three plans above gives {0=false, 1=false, 2=true}, ¥168 and the third
        // plan's rule_id.
        vipListSection.getShowTextListener(new VipListSection.getVipChoiceListener() {
            @Override
            public void getType(VipListSection.ViewHolder itemHolder, final int position) {
                itemHolder.rl_vip_choice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < listInfo.size(); i++) {
                            if (i == position) {
                                isSelected.put(i, true);
                            } else {
                                isSelected.put(i, false);
                            }
                        }
                        vipListSection.getSelected(isSelected);
                        btn_buy.setText("立即购买会员：¥" + listInfo.get(position).getPrice());
                        rule_id = listInfo.get(position).getRule_id();
                    }
                });
            }
        });
    }

    private void initView(VipOpenInfo mVipOpenInfo) {
        //第一次开通vip  is_vip="0"
        if (mVipOpenInfo.getData().getMemberInfo().getIs_vip().equals("0")) {
            rl_vip_top.setVisibility(View.GONE);
            next_vip.setVisibility(View.GONE);

        } else if (mVipOpenInfo.getData().getMemberInfo().getIs_vip().equals("1")) {//续费vip  is_vip="1"
            next_vip.setVisibility(View.VISIBLE);
            rl_vip_top.setVisibility(View.VISIBLE);
            GlideUtils.get(this).getImage(mVipOpenInfo.getData().getMemberInfo().getHeadpic(),
                    getResources().getDrawable(R.mipmap.zhanwei), img_head, R.anim.fade_in);
            text_name.setText(mVipOpenInfo.getData().getMemberInfo().getNickname());
            text_time.setText("有效期至 " + mVipOpenInfo.getData().getMemberInfo().getVip_expiretime());
        }
        // This runs on every load, so each reload replaces the adapter and drops the sections that
        // earlier loads added.
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
    }


    @OnClick({R.id.ll_WX, R.id.ll_toVip_message, R.id.ll_zhifubao, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_WX:
                // The two indicator images act as a radio pair: the chosen method shows zhifu_on
                // and the other zhifu_un.
                img_zhifubao.setImageResource(R.mipmap.zhifu_un);
                img_wx.setImageResource(R.mipmap.zhifu_on);
                AilOrWX = "1";

                break;
            case R.id.ll_toVip_message:
                Intent intent = new Intent();
                intent.setClass(VipActivity.this, UserProcolor.class);
                intent.putExtra("type", "6");
                startActivity(intent);
                break;
            case R.id.ll_zhifubao:
                img_zhifubao.setImageResource(R.mipmap.zhifu_on);
                img_wx.setImageResource(R.mipmap.zhifu_un);
                AilOrWX = "0";
                break;
            case R.id.btn_buy:
                // The isVipPay flag is written before the order request starts, whichever method
                // is chosen and whatever the request returns.
                PreferencesManager.getInstance(VipActivity.this).put("isVipPay", "1");
                if (AilOrWX.equals("0")) {
                    // Sends uid and the selected rule_id. A null response is ignored; otherwise
                    // its data is handed to zhifubaoPay.
                    myAction.getPayAilVip(uid, rule_id, new MyAction.PayAilVipListener() {
                        @Override
                        public void PayAilVipListener(PayAilVipInfo mPayAilVipInfo) {
                            if (mPayAilVipInfo != null) {
                                ZhiFuBaoPayUtils.getInstance(VipActivity.this).zhifubaoPay(mPayAilVipInfo.getData());
                            }
                        }
                    });
                } else if (AilOrWX.equals("1")) {
                    myAction.getWXvip(uid, rule_id, new MyAction.WXvipListener() {
                        @Override
                        public void WXvipListener(final WXvipInfo mWXvipInfo) {
                            if (mWXvipInfo == null) {
                                return;
                            }
                            // A new API object is created and registered for each payment, and
                            // sendReq then hands it the filled PayReq.
                            IWXAPI api = WXAPIFactory.createWXAPI(VipActivity.this, "YOUR_WX_APP_ID");
                            api.registerApp("YOUR_WX_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = mWXvipInfo.getData().getDatas().getAppid();
                            request.partnerId = mWXvipInfo.getData().getDatas().getPartnerid();
                            request.prepayId = mWXvipInfo.getData().getDatas().getPrepayid();
                            // packageValue is fixed text, while the other fields come from the
                            // loaded order data; the empty-string concatenation below turns the
                            // timestamp into a String.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = mWXvipInfo.getData().getDatas().getNoncestr();
                            request.timeStamp = mWXvipInfo.getData().getDatas().getTimestamp() + "";
                            request.sign = mWXvipInfo.getData().getDatas().getSign();
                            api.sendReq(request);
                        }
                    });
                }


                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        // Any other message text is ignored.
        if (messageEvent.getMessage().equals("finishPay")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes status and plans each time the screen returns to the
        // foreground, for example when a payment app hands control back.
        DownLoad();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
