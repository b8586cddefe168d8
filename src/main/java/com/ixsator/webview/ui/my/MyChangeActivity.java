/*
 * Shows one editable row for each SKU of a posted goods item and sends the edited values back.
 * onCreate shows the loading dialog and requests the SKU list for the Intent's goods_id. The reply
 * fills ll_father with one inflated row per SKU and arms the confirm button. On confirm, the rows
 * are read back in order and paired by index with the same SkuInfo entries. They are then
 * serialized to JSON and submitted, and a 200 reply posts an update event and closes the screen.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.GetChangeInfo;
import com.ixsator.webview.moudle.SkuInfo;
import com.ixsator.webview.moudle.SureSkuInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyChangeActivity extends BaseActivity {

    @Bind(R.id.ll_father)
    LinearLayout ll_father;
    @Bind(R.id.text_sure)
    TextView textSure;

    private String goods_id;
    private MyAction myAction;
    /**
     * One dialog instance serves both the initial load and each submit, and each of their reply
     * paths dismisses it.
     */
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mychange);
        showToolbar();
        setToolbarTitle("已发布的");
        ButterKnife.bind(this);
        loadDialog =LoadingDialog.showDialog(this);
        loadDialog.show();
        // The loading dialog stays up until the SKU list's reply arrives.
        myAction = dataManger.getMyAction();

        LoadData();
    }

    /**
     * goods_id comes from the launching Intent extra "goods_id". With a null result the callback
     * only closes the dialog.
     */
    private void LoadData() {
        goods_id = getIntent().getStringExtra("goods_id");
        myAction.getSkuList(goods_id, new MyAction.SkuListener() {
            @Override
            public void SkuListener(final SkuInfo mSkuInfo) {
                loadDialog.dismiss();
                if (mSkuInfo!=null){
                    initView(mSkuInfo);
                }
            }
        });
    }

    private void initView(final SkuInfo mSkuInfo) {

        // Rows are appended to ll_father in data order, and the submit handler depends on that
        // order when it reads sku ids by child index.
        for (int i = 0; i < mSkuInfo.getData().size(); i++) {
            final LinearLayout sonView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.mychange_son, null);
            TextView ed_xinghao = (TextView) sonView.findViewById(R.id.ed_xinghao);
            EditText ed_price = (EditText) sonView.findViewById(R.id.ed_price);
            EditText ed_youfei = (EditText) sonView.findViewById(R.id.ed_youfei);
            EditText ed_num = (EditText) sonView.findViewById(R.id.ed_num);
            ed_xinghao.setText(mSkuInfo.getData().get(i).getAttrval());
            ed_price.setText(mSkuInfo.getData().get(i).getGoods_price());
            ed_youfei.setText(mSkuInfo.getData().get(i).getSale_num());
            ed_num.setText(mSkuInfo.getData().get(i).getSku_num());

            ll_father.addView(sonView);

        }

        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDialog.show();
                // type acts as a flag: "0" means there is nothing to send or a row was incomplete,
                // and "1" means every row read so far was complete.
                String type="0";
                int childCount = ll_father.getChildCount();
                ArrayList<GetChangeInfo> list = new ArrayList<GetChangeInfo>();
                // Child i is matched with mSkuInfo.getData().get(i), so the container must hold
                // exactly the inflated rows in data order. For example, with three rows, child 2's
                // fields go with the third SKU's sku_id.
                for (int i = 0; i < childCount; i++) {
                    GetChangeInfo changeInfo = new GetChangeInfo();
                    View childAt = ll_father.getChildAt(i);
                    EditText ed_price = (EditText)childAt.findViewById(R.id.ed_price);
                    EditText ed_youfei = (EditText)childAt.findViewById(R.id.ed_youfei);
                    EditText ed_num = (EditText)childAt.findViewById(R.id.ed_num);
                    String price = ed_price.getText().toString();
                    String youfei = ed_youfei.getText().toString();
                    String num = ed_num.getText().toString();
                    String sku_id = mSkuInfo.getData().get(i).getSku_id();

                    changeInfo.setGoods_price(price);
                    changeInfo.setGoods_postage(youfei);
                    changeInfo.setSku_num(num);
                    changeInfo.setSku_id(sku_id);
                    // One empty price, postage or quantity field cancels the whole submit: the
                    // toast shows, the loop stops, and rows already collected are dropped. Text
                    // made only of spaces counts as filled.
                    if (price.equals("")||youfei.equals("")||num.equals("")){
                        ToastUtil.showToastOnce(MyChangeActivity.this,"信息不完整");
                        type="0";
                        break;
                    }
                    list.add(changeInfo);
                    type="1";
                }
                // With no rows the loop never runs and type stays "0", so the dialog just closes
                // and nothing is sent.
                if (type.equals("0")){
                    loadDialog.dismiss();
                }else {
                    Gson gson = new Gson();
                    // The list becomes a JSON array with one GetChangeInfo object per row, and it
                    // is sent as the attr argument.
                    String attr = gson.toJson(list);
                    // The goods id is taken from the first SKU. This branch is reached only after
                    // at least one row was added, so index 0 exists.
                    String goods_id = mSkuInfo.getData().get(0).getGoods_id();
                    myAction.getSureSku(goods_id, attr, new MyAction.SureSkuListener() {
                        @Override
                        public void SureSkuListener(SureSkuInfo mSureSkuInfo) {
                           loadDialog.dismiss();
                           // A null reply only closes the dialog. Otherwise the server message is
                           // toasted whatever the code is, and only code 200 goes further.
                           if (mSureSkuInfo == null) return;
                            ToastUtil.showToastOnce(MyChangeActivity.this,mSureSkuInfo.getMessage());
                            if(mSureSkuInfo.getCode()==200){
                                // Subscribers on the default EventBus receive the "genxin" event
                                // before this screen closes.
                                EventBus.getDefault().post(new upDataEvent("genxin"));
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

}
