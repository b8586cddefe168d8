/*
 * Shows a seller one order's details and, while the order status is "1", lets the seller submit a
 * courier name and tracking number for it. onCreate sets the layout, binds the views, shows a
 * loading dialog and calls loadData. loadData reads order_goods_id from the launching Intent and
 * asks MyAction for the order; its callback closes the dialog and passes a non-null result to
 * initView. initView fills the texts and image and wires two handlers: a send button, which posts
 * an upDataEvent and finishes on reply code 200, and a row that opens ChatActivity.
 * order_goods_id, myAction and loadDialog are shared by the load and the send request.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.SellerOrderDetailInfo;
import com.ixsator.webview.moudle.SendGoodsInfo;
import com.ixsator.webview.ui.selected.ChatActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import org.greenrobot.eventbus.EventBus;

public class SellerOrderDetailActivity extends BaseActivity {

    /**
     * Set from dataManger in onCreate. Used for both the detail request and the send request.
     */
    private MyAction myAction;
    /**
     * One dialog serves both requests: it is shown in onCreate and again before each send request,
     * and dismissed in each callback.
     */
    private LoadingDialog loadDialog;

    /**
     * The two inputs for the send request. Both must be non-empty before the request goes out.
     */
    @Bind(R.id.ed_tracking_name)
    EditText ed_tracking_name;
    @Bind(R.id.ed_tracking_number)
    EditText ed_tracking_number;
    @Bind(R.id.ll_kuaidi)
    LinearLayout ll_kuaidi;
    @Bind(R.id.ll_wuliu)
    LinearLayout ll_wuliu;
    @Bind(R.id.text_name)
    TextView text_name;
    @Bind(R.id.text_tel)
    TextView text_tel;
    @Bind(R.id.text_address)
    TextView text_address;
    @Bind(R.id.text_name_kuaidi)
    TextView text_name_kuaidi;
    @Bind(R.id.text_time_kuaidi)
    TextView text_time_kuaidi;
    @Bind(R.id.text_status)
    TextView text_status;
    @Bind(R.id.text_dingdanNum)
    TextView text_dingdanNum;
    @Bind(R.id.img_img)
    ImageView img_img;
    @Bind(R.id.text_goods_name)
    TextView text_goods_name;
    @Bind(R.id.text_attrval)
    TextView text_attrval;
    @Bind(R.id.text_time)
    TextView text_time;
    @Bind(R.id.text_topnum)
    TextView text_topnum;
    @Bind(R.id.text_priceAndyoufei)
    TextView text_priceAndyoufei;
    @Bind(R.id.text_beizhu)
    TextView text_beizhu;
    @Bind(R.id.text_createtime)
    TextView text_createtime;
    @Bind(R.id.text_paytime)
    TextView text_paytime;
    @Bind(R.id.text_sendtime)
    TextView text_sendtime;
    @Bind(R.id.text_canceltime)
    TextView text_canceltime;
    @Bind(R.id.text_returntime)
    TextView text_returntime;
    @Bind(R.id.rl_kefu)
    RelativeLayout rl_kefu;
    @Bind(R.id.text_sent)
    TextView text_sent;

    /**
     * Read from the "order_goods_id" Intent extra in loadData, and null if the extra is absent. It
     * is kept as a field so the send handler reuses the same id.
     */
    private String order_goods_id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellerorderdetailactivity);
        showToolbar();
        setToolbarTitle("订单详情");
        // Must follow setContentView, because binding looks the views up in the content layout and
        // throws if one is missing.
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();

        // Must be set before loadData, which calls into it at once.
        myAction = dataManger.getMyAction();
        loadData();
    }

    private void loadData(){
        order_goods_id  = getIntent().getStringExtra("order_goods_id");
        // The callback receives the parsed result or null. The dialog closes in both cases, but
        // only a non-null result fills the screen, so a failed load leaves the layout's own texts
        // in place.
        myAction.getSellerOrderDetail(order_goods_id,new MyAction.SellerOrderDetailListener() {
            @Override
            public void SellerOrderDetailListener(SellerOrderDetailInfo mSellerOrderDetailInfo) {
                loadDialog.dismiss();
                if (mSellerOrderDetailInfo != null){
                    initView(mSellerOrderDetailInfo);
                }
            }
        });
    }

    private void initView(SellerOrderDetailInfo mSellerOrderDetailInfo){
        // Assumes data, orderinfo and order_status are all non-null; a null anywhere in that chain
        // throws here. Only status "1" shows ll_kuaidi and the send button; every other status
        // hides both. ll_wuliu is hidden in both branches.
        if (mSellerOrderDetailInfo.getData().getOrderinfo().getOrder_status().equals("1")){
            ll_kuaidi.setVisibility(View.VISIBLE);
            ll_wuliu.setVisibility(View.GONE);
            text_sent.setVisibility(View.VISIBLE);
            text_sent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks for empty text only, so whitespace counts as filled, and the text is
                    // sent as typed, untrimmed.
                    if (ed_tracking_name.getText().toString().equals("") || ed_tracking_number.getText().toString().equals("")){
                        ToastUtil.showToastOnce(SellerOrderDetailActivity.this,"快递信息未填写");
                    }else {
                        loadDialog.show();
                        myAction.getsendGoods(order_goods_id,ed_tracking_name.getText().toString(),ed_tracking_number.getText().toString(),new MyAction.SendGoodsListener() {
                            @Override
                            public void SendGoodsListener(SendGoodsInfo mSendGoodsInfo) {
                                loadDialog.dismiss();
                                // A null reply stops here after the dialog closes: no toast, and
                                // the screen stays open for another try.
                                if (mSendGoodsInfo == null) return;
                                ToastUtil.showToastOnce(SellerOrderDetailActivity.this,mSendGoodsInfo.getMessage());
                                // The server message is toasted for any non-null reply. Only code
                                // 200 posts upDataEvent("woyaofuahuo") on the default EventBus and
                                // closes this screen; any other code keeps the input for
                                // correction.
                                if (mSendGoodsInfo.getCode() == 200){
                                    EventBus.getDefault().post(new upDataEvent("woyaofuahuo"));
                                    finish();
                                }

                            }
                        });
                    }
                }
            });
        }else {
            ll_kuaidi.setVisibility(View.GONE);
            ll_wuliu.setVisibility(View.GONE);
            text_sent.setVisibility(View.GONE);
        }

        text_createtime.setText("下单时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getCreatetime());
        // Picks the status label and which time rows appear. "1" shows the pay time; "2", "3" and
        // "4" add the send time; "5" and "7" also add the refund time. For example, status "5"
        // sets text_status to 退款成功 and makes text_paytime, text_sendtime and text_returntime
        // visible. A value outside this list leaves text_status and the time rows as the layout
        // defines them.
        if (mSellerOrderDetailInfo.getData().getOrderinfo().getOrder_status().equals("1")){
            text_status.setText("待发货");
            text_paytime.setVisibility(View.VISIBLE);
            text_paytime.setText("支付时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getPaytime());
        }else if (mSellerOrderDetailInfo.getData().getOrderinfo().getOrder_status().equals("2")){
            text_status.setText("待收货");
            text_paytime.setVisibility(View.VISIBLE);
            text_sendtime.setVisibility(View.VISIBLE);
            text_paytime.setText("支付时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getPaytime());
            text_sendtime.setText("发货时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getSendtime());
        }else if (mSellerOrderDetailInfo.getData().getOrderinfo().getOrder_status().equals("3")){
            text_status.setText("已收货");
            text_paytime.setVisibility(View.VISIBLE);
            text_sendtime.setVisibility(View.VISIBLE);
            text_paytime.setText("支付时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getPaytime());
            text_sendtime.setText("发货时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getSendtime());
        }else if (mSellerOrderDetailInfo.getData().getOrderinfo().getOrder_status().equals("4")){
            text_status.setText("退款中");
            text_paytime.setVisibility(View.VISIBLE);
            text_sendtime.setVisibility(View.VISIBLE);
            text_paytime.setText("支付时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getPaytime());
            text_sendtime.setText("发货时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getSendtime());
        }else if (mSellerOrderDetailInfo.getData().getOrderinfo().getOrder_status().equals("5")){
            text_status.setText("退款成功");
            text_paytime.setVisibility(View.VISIBLE);
            text_sendtime.setVisibility(View.VISIBLE);
            text_returntime.setVisibility(View.VISIBLE);
            text_paytime.setText("支付时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getPaytime());
            text_sendtime.setText("发货时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getSendtime());
            text_returntime.setText("退款时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getReturntime());
        }else if (mSellerOrderDetailInfo.getData().getOrderinfo().getOrder_status().equals("7")){
            text_status.setText("退款失败");
            text_paytime.setVisibility(View.VISIBLE);
            text_sendtime.setVisibility(View.VISIBLE);
            text_returntime.setVisibility(View.VISIBLE);
            text_paytime.setText("支付时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getPaytime());
            text_sendtime.setText("发货时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getSendtime());
            text_returntime.setText("退款时间："+mSellerOrderDetailInfo.getData().getOrderinfo().getReturntime());
        }

        // Province, city and county are joined with no separator: "A", "B" and "C" give "地 址：ABC".
        text_name.setText("收货人："+mSellerOrderDetailInfo.getData().getAddress().getName());
        text_tel.setText("电 话："+mSellerOrderDetailInfo.getData().getAddress().getTel());
        text_address.setText("地 址："+mSellerOrderDetailInfo.getData().getAddress().getProvince()+mSellerOrderDetailInfo.getData().getAddress().getCity()+mSellerOrderDetailInfo.getData().getAddress().getCounty());
        text_dingdanNum.setText("订单号："+mSellerOrderDetailInfo.getData().getOrderinfo().getOrder_number());
        // Passes goods_logo, the zhanwei mipmap, img_img and the fade_in animation to GlideUtils
        // for the goods picture.
        GlideUtils.get(this).getImage(mSellerOrderDetailInfo.getData().getOrderinfo().getGoods_logo(), getResources().getDrawable(R.mipmap.zhanwei), img_img, R.anim.fade_in);

        text_goods_name.setText(mSellerOrderDetailInfo.getData().getOrderinfo().getGoods_name());
        text_attrval.setText("规格:"+mSellerOrderDetailInfo.getData().getOrderinfo().getAttrval());
        // Shows the same createtime as text_createtime, without the label prefix.
        text_time.setText(mSellerOrderDetailInfo.getData().getOrderinfo().getCreatetime());
        text_topnum.setText("x"+mSellerOrderDetailInfo.getData().getOrderinfo().getNum());
        // Total and postage are joined as text, not added. A total of 20 with postage 5 shows "¥
        // 20 (含运费：¥ 5)".
        text_priceAndyoufei.setText("¥ "+mSellerOrderDetailInfo.getData().getOrderinfo().getTotal()+" (含运费：¥ "+mSellerOrderDetailInfo.getData().getOrderinfo().getPostage()+")");
        text_beizhu.setText(mSellerOrderDetailInfo.getData().getOrderinfo().getRemark());

        // Opens ChatActivity with an empty Intent, so no order or user id is passed to the chat
        // screen.
        rl_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent();
                intent.setClass(SellerOrderDetailActivity.this, ChatActivity.class);
                startActivity(intent);
            }
        });
    }
}
