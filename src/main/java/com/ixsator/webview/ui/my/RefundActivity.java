/*
 * Shows one order item's refund form and submits it. onCreate binds views, gets MyAction and shows
 * the loading dialog, then DownLoad fetches the item through getRefund and inteView copies it into
 * the product, price and prompt views. onViewClicked, reached through the bound listener, checks
 * that name, phone and reason are filled. It then sends them with order_goods_id to
 * getTijiaoRefund.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.RefundlistInfo;
import com.ixsator.webview.moudle.TIjiaoRefundInfo;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundActivity extends BaseActivity {

    @Bind(R.id.img_img)
    ImageView imgImg;//图片
    @Bind(R.id.text_goods_name)
    TextView textGoodsName;//名字
    @Bind(R.id.text_attrval)
    TextView textAttrval;//规格
    @Bind(R.id.text_num)
    TextView textNum;//数量
    @Bind(R.id.rl_toOrderDetail)
    RelativeLayout rlToOrderDetail;
    @Bind(R.id.text_down_num)
    TextView textDownNum;//共件

    @Bind(R.id.text_youfei)
    TextView textYoufei;//邮费
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;//总计

    @Bind(R.id.ed_reson)
    EditText edReson;//问题描述
    @Bind(R.id.ed_phone)
    EditText edPhone;//联系方式
    @Bind(R.id.ed_name)
    EditText edName;//联系姓名
    @Bind(R.id.text_tishi)
    TextView textTishi;//提示
    @Bind(R.id.text_tijiao)
    TextView textTijiao;//提交

    private MyAction myAction;
    private LoadingDialog loadDialog;

    /**
     * Set in DownLoad and reused in onViewClicked, so the submission sends the same id the form
     * was loaded for.
     */
    private String order_goods_id;//订单ID

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        showToolbar();
        setToolbarTitle("退款/退货申请");
        ButterKnife.bind(this);
        myAction=dataManger.getMyAction();
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        DownLoad();
    }
    private void DownLoad() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // getRefund.
        order_goods_id=getIntent().getStringExtra("order_goods_id");
        myAction.getRefund(order_goods_id, new MyAction.RefundlistListener() {
            @Override
            public void RefundlistListener(RefundlistInfo mRefundlistInfo) {
                loadDialog.dismiss();
                // The dialog is dismissed first, so a null reply or data list leaves the form
                // unfilled but no longer blocked.
                if(mRefundlistInfo!=null && mRefundlistInfo.getData()!=null){
                    inteView(mRefundlistInfo.getData());
                }
            }
        });
    }

    /**
     * Only data.get(0) is read; any further entries are ignored.
     */
    private void inteView(List<RefundlistInfo.DataBean> data) {
        //图片
        GlideUtils.get(this).getImage(data.get(0).getGoods_logo(),getResources().getDrawable(R.mipmap.zhanwei),imgImg, R.anim.fade_in);
        //名字
        textGoodsName.setText(data.get(0).getGoods_name());
        //规格
        textAttrval.setText("规格："+data.get(0).getAttrval());
        //数量
        textNum.setText("x "+data.get(0).getNum());
        //共件
        textDownNum.setText("共"+data.get(0).getNum()+"件商品");
        //邮费
        textYoufei.setText("邮费：¥"+data.get(0).getPostage());
        //总计
        textTotalPrice.setText("总价：¥"+data.get(0).getTotal_price());

        textTishi.setText(data.get(0).getPrompt());
    }

    @OnClick(R.id.text_tijiao)
    public void onViewClicked() {
        // A field counts as empty only when its text is exactly "", so a field of spaces passes
        // the check.
        if(edName.getText().toString().equals("")||edPhone.getText().toString().equals("")
                ||edReson.getText().toString().equals("")){
            ToastUtil.showToastOnce(this,"请填写完整信息");
        }else{
            // Shown again for the submission and dismissed in the reply callback before its null
            // check.
            loadDialog.show();
            myAction.getTijiaoRefund(order_goods_id,edReson.getText().toString(),edPhone.getText().toString()
                    ,edName.getText().toString(),new MyAction.TIjiaoRefundInfoListener() {
                        @Override
                        public void TIjiaoRefundInfoListener(
                                TIjiaoRefundInfo mTIjiaoRefundInfo) {
                            loadDialog.dismiss();
                            if (mTIjiaoRefundInfo == null) return;
                            // The server message is toasted whatever the code. Only code 200
                            // posts the event and closes; otherwise the form stays open for
                            // another try.
                            ToastUtil.showToastOnce(RefundActivity.this,mTIjiaoRefundInfo.getMessage());
                            if(mTIjiaoRefundInfo.getCode()==200){
                                // Posts an upDataEvent with message "4". PublishedActivity's
                                // upDataUI reloads only on "genxin", so it does not react to this
                                // one.
                                EventBus.getDefault().post(new upDataEvent("4"));
                                finish();
                            }

                        }
                    });
        }
    }
}
