/*
 * Shows an order-entry screen for either an immediate purchase or a cart checkout, chosen by the
 * buyOrCar intent extra, and then submits the order. LoadData asks ShopAction for the order data
 * and keeps the returned data object in listInfo. initView then fills the address block, inflates
 * one row per item with quantity buttons, and sets the total and the score switch. onViewClicked
 * reads the rows' remark fields back, posts the order and opens SureOrderActivity with the
 * returned order id. sku_num, YOUFEI, changedTotal, total_price and isUseScore are shared by the
 * row handlers, initView and submission, so their values depend on the order of those calls.
 */
package com.ixsator.webview.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.AddCarNumInfo;
import com.ixsator.webview.moudle.OrderFillInfo;
import com.ixsator.webview.moudle.SkudIdInfo;
import com.ixsator.webview.moudle.SubmitOrderInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFillingActivity extends BaseActivity {

    @Bind(R.id.text_name_tel)
    TextView text_name_tel;
    @Bind(R.id.ll_father)
    LinearLayout ll_father;
    @Bind(R.id.text_address)
    TextView text_address;
    @Bind(R.id.text_score)
    TextView text_score;
    @Bind(R.id.text_total_price)
    TextView text_total_price;

    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.img_isOpen)
    ImageView img_isOpen;
    @Bind(R.id.no_address)
    TextView no_address;

    /**
     * Empty until a load succeeds, then holds exactly one entry, the latest data object; every
     * read uses index 0.
     */
    private List<OrderFillInfo.DataBean> listInfo = new ArrayList<>();
    private LoadingDialog loadDialog;
    private ShopAction shopAction;

    private String uid;
    private String sku_id;
    /**
     * "1" or "0", sent with the order. initView resets it from the score on each render, and the
     * score switch toggles it.
     */
    private String isUseScore = "1";
    /**
     * Quantity for an immediate purchase, starting at 1. The quantity buttons change it and submit
     * sends it. Because initView displays it in that mode, the chosen count survives a reload.
     */
    private int sku_num = 1;
    private String fill_sku_id;
    private String score;
    /**
     * Postage of the first item as a numeric string, or "0" when that field is empty. The quantity
     * handlers read it when they recompute the total.
     */
    private String YOUFEI;//邮费
    /**
     * Total from the last quantity click in immediate-purchase mode. It stays 0 until such a
     * click, and submit then falls back to total_price.
     */
    private int changedTotal;
    private String buyOrCar;
    private String total_price;

    /**
     * ButterKnife.bind must run before LoadData, because initView writes to the bound fields. The
     * loading dialog is shown here and dismissed by the response callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderfill);
        showToolbar();
        setToolbarTitle("订单填写");
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(OrderFillingActivity.this);
        loadDialog.show();
        shopAction = dataManger.getShopAction();

        LoadData();
    }

    /**
     * Runs from onCreate and again from onResume, so the first display sends the request twice.
     * Each successful response clears listInfo before adding, which keeps it at one entry.
     * Reloading in onResume also refreshes the address after the user returns from the address
     * list screen.
     */
    private void LoadData() {
        uid = PreferencesManager.getInstance(this).get("uid");

        sku_id = getIntent().getStringExtra("sku_id");
        buyOrCar = getIntent().getStringExtra("buyOrCar");
        //buyOrCar等于0,代表是立即购买
        if (buyOrCar.equals("0")) {
            // Immediate purchase fetches the order data for the single sku_id passed in the
            // intent.
            shopAction.getOrdernow(uid, sku_id, new ShopAction.ordernowListener() {
                @Override
                public void ordernowListener(OrderFillInfo mOrderFillInfo) {
                    loadDialog.dismiss();
                    // A null response leaves the screen as it was, with the dialog already
                    // dismissed; a code other than 200 only shows the server's message.
                    if (mOrderFillInfo != null) {
                        if (mOrderFillInfo.getCode() == 200) {
                            listInfo.clear();
                            listInfo.add(mOrderFillInfo.getData());//将整个data对象都add进一个OrderFillInfo的list，便于全局性显示
                            initView();
                        } else {
                            ToastUtil.showToastOnce(OrderFillingActivity.this, mOrderFillInfo.getMessage());
                        }
                    }
                }
            });

        } else if (buyOrCar.equals("1")) {
            // Cart checkout passes the same sku_id extra to getOrdercart, and the response is
            // handled the same way as above.
            shopAction.getOrdercart(uid, sku_id, new ShopAction.ordercartListener() {
                @Override
                public void ordercartListener(OrderFillInfo mOrderFillInfo) {
                    loadDialog.dismiss();
                    if (mOrderFillInfo != null) {
                        if (mOrderFillInfo.getCode() == 200) {
                            listInfo.clear();
                            listInfo.add(mOrderFillInfo.getData());//将整个data对象都add进一个OrderFillInfo的list，便于全局性显示
                            initView();
                        } else {
                            ToastUtil.showToastOnce(OrderFillingActivity.this, mOrderFillInfo.getMessage());
                        }
                    }
                }
            });
        }

    }

    /**
     * Rebuilds the whole screen from listInfo.get(0), so it may only run after a successful load
     * has filled listInfo.
     */
    private void initView() {

        //收货地址
        if (listInfo.get(0).getAddress() == null) {
            // A missing address shows the no_address hint and blanks both lines. Otherwise the
            // address text joins province, city, county and street with no separator.
            no_address.setVisibility(View.VISIBLE);
            text_name_tel.setText("");
            text_address.setText("");

        } else {
            no_address.setVisibility(View.GONE);
            text_name_tel.setText("收货人: " + listInfo.get(0).getAddress().getName());
            text_address.setText("收货地址: " + listInfo.get(0).getAddress().getProvince()
                    + listInfo.get(0).getAddress().getCity() + listInfo.get(0).getAddress().getCounty()
                    + listInfo.get(0).getAddress().getAddress());
        }


        //下面listSon
        ll_father.removeAllViews();
        // ll_father is emptied first, so a reload replaces the rows instead of appending. Rows are
        // added in list order, and submit relies on that order when it pairs child i with item i.
        for (int i = 0; i < listInfo.get(0).getList().size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.activity_orderfill_son, null);

            TextView text_seller_name = (TextView) view.findViewById(R.id.text_seller_name);
            TextView text_goods_name = (TextView) view.findViewById(R.id.text_goods_name);
            TextView text_attrval = (TextView) view.findViewById(R.id.text_attrval);
            final TextView text_sku_num = (TextView) view.findViewById(R.id.text_sku_num);
            TextView text_goods_price = (TextView) view.findViewById(R.id.text_goods_price);
            TextView text_goods_postage = (TextView) view.findViewById(R.id.text_goods_postage);
            EditText text = (EditText) view.findViewById(R.id.ed_beizhu);
            final ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
            final ImageView img_decrease = (ImageView) view.findViewById(R.id.img_decrease);

            text_seller_name.setText(listInfo.get(0).getList().get(i).getSeller_name());
            text_goods_name.setText(listInfo.get(0).getList().get(i).getGoods_name());
            text_attrval.setText(listInfo.get(0).getList().get(i).getAttrval());
            // Immediate-purchase rows show the local sku_num; cart rows show the item's num from
            // the server.
            if (buyOrCar.equals("0")) {
                text_sku_num.setText(sku_num + "");
            } else if (buyOrCar.equals("1")) {
                text_sku_num.setText(listInfo.get(0).getList().get(i).getNum());
            }
            text_goods_price.setText("¥ " + listInfo.get(0).getList().get(i).getGoods_price());
            text_goods_postage.setText("¥ " + listInfo.get(0).getList().get(i).getGoods_postage());
            ll_father.addView(view);

            // j and sukId capture this row's index and sku id for the click handlers, because i
            // keeps changing.
            final int j = i;
            final String sukId = listInfo.get(0).getList().get(i).getSku_id();

            img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buyOrCar.equals("0")) {
                        // The count only goes up while the shown count is below the item's sku_num
                        // value. Prices must be whole-number strings for Integer.valueOf. Example:
                        // price "50", YOUFEI "10", shown 2 gives sku_num 3 and total 3*50+10 =
                        // 160.
                        if (Integer.valueOf(text_sku_num.getText().toString()) < Integer.valueOf(listInfo.get(0).getList().get(j).getSku_num())) {
                            sku_num = Integer.valueOf(text_sku_num.getText().toString()) + 1;
                            text_sku_num.setText(sku_num + "");
                            changedTotal = sku_num * Integer.valueOf(listInfo.get(0).getList().get(j).getGoods_price())
                                    + Integer.valueOf(YOUFEI);
                            text_total_price.setText("¥" + changedTotal);
                        }
                    } else if (buyOrCar.equals("1")) {
                        loadDialog.show();
                        // In cart mode this button sends "2" to getAddCarNum. On code 200 it
                        // reloads through LoadData, so the row count and the cart total come back
                        // from the server.
                        shopAction.getAddCarNum(uid, sukId, "2", new ShopAction.AddCarNumListener() {
                            @Override
                            public void AddCarNumListener(AddCarNumInfo mAddCarNumInfo) {
                                // On a null response the dialog is closed and nothing else
                                // changes.
                                if (mAddCarNumInfo == null) { loadDialog.dismiss(); return; }
                                ToastUtil.showToastOnce(OrderFillingActivity.this, mAddCarNumInfo.getMessage());
                                loadDialog.dismiss();
                                if (mAddCarNumInfo.getCode() == 200) {
                                    sku_num = Integer.valueOf(text_sku_num.getText().toString()) + 1;
                                    LoadData();
                                }
                            }
                        });
                    }

                }
            });
            img_decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buyOrCar.equals("0")) {
                        // The count never drops below 1. Example: shown 3, price "50", YOUFEI "10"
                        // gives sku_num 2 and total 2*50+10 = 110.
                        if (1 < Integer.valueOf(text_sku_num.getText().toString())) {
                            sku_num = Integer.valueOf(text_sku_num.getText().toString()) - 1;
                            text_sku_num.setText(sku_num + "");
                            changedTotal = sku_num * Integer.valueOf(listInfo.get(0).getList().get(j).getGoods_price()) +
                                    Integer.valueOf(YOUFEI);
                            text_total_price.setText("¥" + changedTotal);
                        }
                    } else if (buyOrCar.equals("1")) {
                        loadDialog.show();
                        // The decrease button sends "1". Unlike the add handler, it also writes
                        // the new count into the row before the reload replaces the row.
                        shopAction.getAddCarNum(uid, sukId, "1", new ShopAction.AddCarNumListener() {
                            @Override
                            public void AddCarNumListener(AddCarNumInfo mAddCarNumInfo) {
                                if (mAddCarNumInfo == null) { loadDialog.dismiss(); return; }
                                ToastUtil.showToastOnce(OrderFillingActivity.this, mAddCarNumInfo.getMessage());
                                loadDialog.dismiss();
                                if (mAddCarNumInfo.getCode() == 200) {
                                    sku_num = Integer.valueOf(text_sku_num.getText().toString()) - 1;
                                    text_sku_num.setText(sku_num + "");
                                    LoadData();
                                }
                            }
                        });
                    }

                }
            });
        }

        //下面底部总额
        YOUFEI = "0";
        // Postage and price come only from the first item. YOUFEI is reset on every render, before
        // any quantity click can read it. Example: price "50", sku_num 1, empty postage keeps
        // YOUFEI at "0" and gives total_price "50".
        if (buyOrCar.equals("0")) {
            if (!listInfo.get(0).getList().get(0).getGoods_postage().equals("")) {
                YOUFEI = listInfo.get(0).getList().get(0).getGoods_postage();
            }
            total_price = String.valueOf(Integer.valueOf(listInfo.get(0).getList().get(0).getGoods_price()) * sku_num
                    + Integer.valueOf(YOUFEI));
            text_total_price.setText("¥ " + total_price);
        } else if (buyOrCar.equals("1")) {
            // The cart total is the server's total_price, shown unchanged.
            text_total_price.setText("¥ " + listInfo.get(0).getTotal_price());
        }
        score = listInfo.get(0).getScore();
        text_score.setText("可用积分：" + score);
        // The score must parse as an integer. Below 100, isUseScore becomes "0", the off image is
        // shown and the switch only shows a toast. At 100 or more, isUseScore becomes "1" and the
        // switch toggles between "1" and "0". Example: "80" is locked off; "150" starts on.
        if (Integer.valueOf(score) < 100) {
            img_isOpen.setImageResource(R.mipmap.un_jifen);
            isUseScore = "0";
            img_isOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToastOnce(OrderFillingActivity.this, "积分不足100");
                }
            });
        } else if (Integer.valueOf(score) >= 100) {
            img_isOpen.setImageResource(R.mipmap.on_jifen);

            img_isOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isUseScore.equals("1")) {
                        isUseScore = "0";
                        img_isOpen.setImageResource(R.mipmap.un_jifen);
                    } else if (isUseScore.equals("0")) {
                        isUseScore = "1";
                        img_isOpen.setImageResource(R.mipmap.on_jifen);
                    }

                }
            });

            // This reset runs after every render, so a reload turns the switch back on even if the
            // user had turned it off.
            isUseScore = "1";
        }

    }

    /**
     * Both targets require a login; without one they open MyLoginActivity through GoToLogin.
     */
    @OnClick({R.id.ll_address, R.id.text_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                if (IsLogining.isLogining(this)) {
                    Intent intent = new Intent();
                    intent.setClass(this, AddressListActivity.class);
                    startActivity(intent);
                } else {
                    GoToLogin();
                }
                break;
            case R.id.text_tijiao:
                if (IsLogining.isLogining(this)) {
                    // With no loaded data there is nothing to submit, so the click is ignored.
                    if (listInfo.size() == 0) {
                        break;
                    }
                    if (listInfo.get(0).getAddress() == null) {
                        ToastUtil.showToastOnce(this, "地址未填写");
                    } else {
                        String address_id = listInfo.get(0).getAddress().getAddress_id();
                        loadDialog.show();
                        if (buyOrCar.equals("0")) {
                            fill_sku_id = sku_id;
                            // Immediate purchase has a single row, so only the first row's remark
                            // is read.
                            final EditText ed = (EditText) ll_father.getChildAt(0).findViewById(R.id.ed_beizhu);
                            String remark = ed.getText().toString();
                            // A quantity click's total replaces the total computed in initView;
                            // with no click, total_price from initView is sent.
                            if (changedTotal != 0) {
                                total_price = changedTotal + "";
                            }

                            // On code 200 this opens SureOrderActivity with the new order_id and
                            // finishes, so pressing back does not return to this form.
                            shopAction.getSubmitordernow(uid, fill_sku_id, isUseScore, total_price + "", address_id, remark, sku_num + "", new ShopAction.submitordernowListener() {
                                @Override
                                public void submitordernowListener(SubmitOrderInfo mSubmitOrderInfo) {
                                    loadDialog.dismiss();
                                    if (mSubmitOrderInfo == null) return;
                                    ToastUtil.showToastOnce(OrderFillingActivity.this, mSubmitOrderInfo.getMessage());
                                    if (mSubmitOrderInfo.getCode() == 200) {
                                        String order_id = mSubmitOrderInfo.getData().getOrder_id();
                                        Intent intent = new Intent();
                                        intent.putExtra("order_id", order_id);
                                        intent.setClass(OrderFillingActivity.this, SureOrderActivity.class);
                                        OrderFillingActivity.this.startActivity(intent);
                                        finish();
                                    }
                                }
                            });

                        } else if (buyOrCar.equals("1")) {
                            //获取许多skd_id，再为每个加上备注
                            List<SkudIdInfo> list = new ArrayList<SkudIdInfo>();
                            // Child i of ll_father is paired with item i, which holds because
                            // initView inflated one row per item in the same order. Gson then
                            // serializes the list of remark and sku_id pairs into a single JSON
                            // string.
                            for (int i = 0; i < listInfo.get(0).getList().size(); i++) {
                                SkudIdInfo info = new SkudIdInfo();
                                final EditText ed = (EditText) ll_father.getChildAt(i).findViewById(R.id.ed_beizhu);
                                info.setRemark(ed.getText().toString());
                                info.setSku_id(listInfo.get(0).getList().get(i).getSku_id());
                                list.add(info);
                            }
                            Gson gson = new Gson();
                            fill_sku_id = gson.toJson(list);//得到多个sku_id的json格式
                            // This local total_price hides the field. The cart submit sends the
                            // server's total and no quantity argument.
                            String total_price = String.valueOf(listInfo.get(0).getTotal_price());
                            shopAction.submitordercart(uid, fill_sku_id, isUseScore, total_price, address_id, new ShopAction.submitordercartListener() {
                                @Override
                                public void submitordercartListener(SubmitOrderInfo mSubmitOrderInfo) {
                                    loadDialog.dismiss();
                                    if (mSubmitOrderInfo == null) return;
                                    ToastUtil.showToastOnce(OrderFillingActivity.this, mSubmitOrderInfo.getMessage());
                                    if (mSubmitOrderInfo.getCode() == 200) {
                                        String order_id = mSubmitOrderInfo.getData().getOrder_id();
                                        Intent intent = new Intent();
                                        intent.putExtra("order_id", order_id);
                                        intent.setClass(OrderFillingActivity.this, SureOrderActivity.class);
                                        OrderFillingActivity.this.startActivity(intent);
                                        finish();
                                    }
                                }
                            });
                        }
                    }
                }else {
                    GoToLogin();
                }
                break;
        }
    }

    /**
     * Opens the login screen without finishing this one, so coming back runs onResume and reloads
     * the order data.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, MyLoginActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        LoadData();
    }
}
