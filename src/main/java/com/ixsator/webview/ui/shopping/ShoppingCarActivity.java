/*
 * Shows the user's cart in a sectioned list with swipe-to-refresh, keeps a per-row selection map
 * and a running total, and starts checkout for the selected rows. Loading takes two chained
 * requests: the first reads the item count from the response head, and the second asks for the
 * rows using that count. initView then rebuilds the adapter, the listeners, the selection map and
 * the total, and getListInfo fills the section. Row buttons change the quantity, toggle selection
 * or delete, and every server change that returns code 200 reloads through the same two-step path.
 */
package com.ixsator.webview.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.AddCarNumInfo;
import com.ixsator.webview.moudle.CarListInfo;
import com.ixsator.webview.moudle.DelAddressInfo;
import com.ixsator.webview.moudle.StockCheckInfo;
import com.ixsator.webview.ui.shopping.section.CarListSecion;
import com.ixsator.webview.utils.CarRemoveRecyclerView;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.OnItemClickListener;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 *购物车
 */
public class ShoppingCarActivity extends BaseActivity {
    //首次加载
    private boolean isFirst = true;
    @Bind(R.id.main_recyclerView)
    CarRemoveRecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private ShopAction shopAction;
    private LoadingDialog loadDialog;
    private boolean mIsRefreshing = false;
    private String uid;
    private CarListSecion carListSecion;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Rows handed to the section; per-row sku ids for quantity changes and deletes are read from
     * here.
     */
    private List<CarListInfo.DataBean> listInfo = new ArrayList<>();

    @Bind(R.id.text_zongjia)
    TextView text_zongjia;
    /**
     * Sum of num times goods_price over the selected rows, in whole units. initView resets it and
     * AddALLPrice adjusts it.
     */
    private int sumPrice = 0;
    /**
     * Copy of the same response used for the prices and for the checkout sku ids.
     */
    private List<CarListInfo.DataBean> list = new ArrayList();//集合中的数据
    @Bind(R.id.text_toJieSuan)
    TextView text_toJieSuan;
    /**
     * Item count string taken from the first request's head; LoadAllData passes it as the second
     * getCarList argument instead of "1".
     */
    private String count;
    private List<CarListInfo.DataBean> data;
    /**
     * "1" means every row starts selected on load and "0" means none. The select-all icon flips
     * it, and SelectAll recomputes it.
     */
    private String is_All = "1";//默认全选
    /**
     * Static, so this map outlives the activity instance. Its keys are 0-based positions into
     * list, and initView clears and refills it on every load.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    @Bind(R.id.img_all)
    ImageView img_all;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingcar);
        ButterKnife.bind(this);
        showToolbar();
        setToolbarTitle("购物车");
        // Created once here and shown or dismissed around the requests.
        loadDialog = LoadingDialog.showDialog(this);
        shopAction = dataManger.getShopAction();
        LoadData();
    }

    /**
     * Reads uid from preferences on every call, so a refresh uses the currently stored value. Only
     * a non-null response continues to LoadAllData.
     */
    private void LoadData() {
        loadDialog.show();
        uid = PreferencesManager.getInstance(ShoppingCarActivity.this).get("uid");
        shopAction.getCarList(uid, "1", "1", new ShopAction.carListListener() {
            @Override
            public void carListListener(CarListInfo mCarListInfo) {
                if (mCarListInfo != null) {
                    count = mCarListInfo.getHead().getCount();
                    LoadAllData();
                }
            }
        });
    }

    private void LoadAllData() {
        // initView must run before getListInfo, because initView creates the adapter that
        // initSection adds the section to.
        shopAction.getCarList(uid, count, "1", new ShopAction.carListListener() {
            @Override
            public void carListListener(CarListInfo mCarListInfo) {
                if (mCarListInfo != null) {
                    data = mCarListInfo.getData();
                    loadDialog.dismiss();
                    initView(mCarListInfo);
                    getListInfo(mCarListInfo.getData());
                }
            }
        });
    }

    /**
     * Copies the rows into the listInfo field instead of keeping the reference, so the section and
     * the row handlers both read the freshly cleared and refilled list.
     */
    private void getListInfo(List<CarListInfo.DataBean> data) {
        listInfo.clear();
        listInfo.addAll(data);
        initSection();
    }

    /**
     * On the first load this builds the section. After a swipe sets isFirst to false, it removes
     * all sections and reuses the existing section object with the new rows.
     */
    private void initSection() {

        if (isFirst) {
            if (listInfo != null) {
                carListSecion = new CarListSecion(ShoppingCarActivity.this, sectionedRecyclerViewAdapter, shopAction, uid);
                carListSecion.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            carListSecion.setData(listInfo);
        }
        // An empty cart adds no section, but the section still receives the selection map below.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(carListSecion);
        }
        carListSecion.getSelected(isSelected);

        // Stops the swipe spinner whether or not the load started from a swipe.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    /**
     * Runs on every load: it creates a new adapter and re-registers every listener.
     */
    private void initView(CarListInfo mCarListInfo) {
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        // A swipe sets isFirst to false before reloading, so initSection takes its reuse branch.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                LoadData();
            }
        });
        list.clear();
        list.addAll(mCarListInfo.getData());
        // Rebuilds the total from is_All. For example, with "1", rows (num 2, price 15) and (num
        // 1, price 30) give 2*15+1*30=60, shown as "60元". With "0", every row maps to false and
        // the total stays 0.
        sumPrice = 0;
        isSelected.clear();
        if (is_All.equals("1")) {
            for (int i = 0; i < list.size(); i++) {
                // num and goods_price must parse as whole ints; a string such as "9.90" makes
                // Integer.valueOf throw NumberFormatException.
                int num = Integer.valueOf(list.get(i).getNum());
                int price = Integer.valueOf(list.get(i).getGoods_price());
                sumPrice = sumPrice + num * price;
                isSelected.put(i, true);
            }
        } else if (is_All.equals("0")) {
            for (int i = 0; i < list.size(); i++) {
                isSelected.put(i, false);
            }
        }
        text_zongjia.setText(sumPrice + "元");
        // The row's button listeners are attached inside onItemClick, so they take effect only
        // after the row has been clicked, and each click replaces them. The position is used
        // directly as an index into listInfo.
        contentRecycler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                ImageView img_add = (ImageView) view.findViewById(R.id.img_Add);
                ImageView img_decrease = (ImageView) view.findViewById(R.id.img_decrease);
                final ImageView img_down_select = (ImageView) view.findViewById(R.id.img_down_select);
                final ImageView img_top_select = (ImageView) view.findViewById(R.id.img_top_select);
                LinearLayout ll_img = (LinearLayout) view.findViewById(R.id.ll_img);
                final String sku_id = listInfo.get(position).getSku_id();
                img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.show();
                        // "2" is sent for the plus button and "1" for minus. A code 200 reply
                        // reloads, and the reload rebuilds the selection map and total from
                        // is_All, so earlier per-row toggles are not kept.
                        shopAction.getAddCarNum(uid, sku_id, "2", new ShopAction.AddCarNumListener() {
                            @Override
                            public void AddCarNumListener(AddCarNumInfo mAddCarNumInfo) {
                                // The dialog is dismissed on a null reply too, so it does not stay
                                // on screen.
                                if (mAddCarNumInfo == null) { loadDialog.dismiss(); return; }
                                ToastUtil.showToastOnce(ShoppingCarActivity.this, mAddCarNumInfo.getMessage());
                                loadDialog.dismiss();
                                if (mAddCarNumInfo.getCode() == 200) {
                                    LoadData();
                                }
                            }
                        });
                    }
                });
                img_decrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.show();
                        shopAction.getAddCarNum(uid, sku_id, "1", new ShopAction.AddCarNumListener() {
                            @Override
                            public void AddCarNumListener(AddCarNumInfo mAddCarNumInfo) {
                                if (mAddCarNumInfo == null) { loadDialog.dismiss(); return; }
                                ToastUtil.showToastOnce(ShoppingCarActivity.this, mAddCarNumInfo.getMessage());
                                loadDialog.dismiss();
                                if (mAddCarNumInfo.getCode() == 200) {
                                    LoadData();
                                }
                            }
                        });

                    }
                });
                // get unboxes a Boolean, so position must be a key put by initView; a missing key
                // throws NullPointerException. The map is updated before AddALLPrice runs because
                // that method reads the new state.
                ll_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSelected.get(position)) {
                            img_top_select.setImageResource(R.mipmap.car_un);
                            img_down_select.setImageResource(R.mipmap.car_un);
                            isSelected.put(position, false);
                        } else if (!isSelected.get(position)) {
                            img_top_select.setImageResource(R.mipmap.car_on);
                            img_down_select.setImageResource(R.mipmap.car_on);
                            isSelected.put(position, true);
                        }
                        SelectAll();
                        AddALLPrice(position);
                        carListSecion.getSelected(isSelected);
                    }
                });
                // Tapping the lower select icon has the same effect as tapping ll_img.
                img_down_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSelected.get(position)) {
                            img_top_select.setImageResource(R.mipmap.car_un);
                            img_down_select.setImageResource(R.mipmap.car_un);
                            isSelected.put(position, false);
                        } else if (!isSelected.get(position)) {
                            img_top_select.setImageResource(R.mipmap.car_on);
                            img_down_select.setImageResource(R.mipmap.car_on);
                            isSelected.put(position, true);
                        }
                        SelectAll();
                        AddALLPrice(position);
                        carListSecion.getSelected(isSelected);
                    }
                });

            }

            @Override
            public void onDeleteClick(int position) {
                String sku_id = listInfo.get(position).getSku_id();
                shopAction.getDelcartnum(uid, sku_id, new ShopAction.delcartnumListener() {
                    @Override
                    public void delcartnumListener(DelAddressInfo mDelAddressInfo) {
                        if (mDelAddressInfo == null) return;
                        ToastUtil.showToastOnce(ShoppingCarActivity.this, mDelAddressInfo.getMessage());
                        if (mDelAddressInfo.getCode() == 200) {
                            LoadData();
                        }
                    }
                });
            }
        });
        //全选
        img_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_All.equals("1")) {
                    img_all.setImageResource(R.mipmap.car_un);
                    is_All = "0";
                    LoadData();
                } else if (is_All.equals("0")) {
                    img_all.setImageResource(R.mipmap.car_on);
                    is_All = "1";
                    LoadData();
                }
            }
        });
        // Created once per initView and emptied at each checkout tap, so repeated taps do not pile
        // up ids.
        final StringBuffer skuIid = new StringBuffer();
        text_toJieSuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A total of zero is treated as nothing to check out.
                if (sumPrice == 0) {
                    ToastUtil.showToastOnce(ShoppingCarActivity.this, "没有结算商品");
                } else {
                    skuIid.setLength(0);
                    // Joins the sku ids of the selected rows with a trailing comma each. For
                    // example, selected skus "11" and "15" give "11,15,".
                    for (int i = 0; i < isSelected.size(); i++) {
                        if (isSelected.get(i)) {
                            String sku_id = list.get(i).getSku_id();
                            skuIid.append(sku_id + ",");
                        }
                    }
                    loadDialog.show();
                    // On code 200, the same id string goes to OrderFillingActivity with buyOrCar
                    // "1" and this screen closes. Any other code shows the server message.
                    shopAction.getStockCheck(uid, skuIid.toString(), new ShopAction.StockCheckListener() {
                        @Override
                        public void StockCheckListener(StockCheckInfo mStockCheckInfo) {
                            loadDialog.dismiss();
                            if (mStockCheckInfo == null) return;
                            if (mStockCheckInfo.getCode() == 200) {
                                Intent intent = new Intent();
                                intent.putExtra("sku_id", skuIid.toString());
                                intent.putExtra("buyOrCar", "1");
                                intent.setClass(ShoppingCarActivity.this, OrderFillingActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToastOnce(ShoppingCarActivity.this, mStockCheckInfo.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Called after the map entry has been flipped, so true means the row was just selected and its
     * subtotal is added. For example, with a total of 60, deselecting a row with num 2 and price
     * 15 leaves 60-30=30.
     */
    private void AddALLPrice(int position) {
        if (isSelected.size() > 0) {
            if (isSelected.get(position)) {
                int num = Integer.valueOf(list.get(position).getNum());
                int price = Integer.valueOf(list.get(position).getGoods_price());
                sumPrice = sumPrice + num * price;
            } else {
                int num = Integer.valueOf(list.get(position).getNum());
                int price = Integer.valueOf(list.get(position).getGoods_price());
                sumPrice = sumPrice - num * price;
            }
        }
        text_zongjia.setText(sumPrice + "元");
    }

    /**
     * Scans from index 0 and returns at the first unselected row with the icon off and is_All set
     * to "0". is_All ends as "1" only if every row is selected, and an empty map leaves both
     * unchanged.
     */
    private void SelectAll() {
        for (int i = 0; i < isSelected.size(); i++) {
            if (isSelected.get(i)) {
                img_all.setImageResource(R.mipmap.car_on);
                is_All = "1";
            } else {
                img_all.setImageResource(R.mipmap.car_un);
                is_All = "0";
                return;
            }
        }

    }
}
