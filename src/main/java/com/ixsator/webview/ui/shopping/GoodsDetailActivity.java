/*
 * Shows one product's detail page and handles its like, share, cart and buy actions. onCreate
 * binds the views, registers with EventBus, shows the loading dialog and calls LoadData with the
 * goods_id extra. On a non-null result, initView installs a fresh adapter, and getListInfo and
 * initSection fill it with sections. Pull-to-refresh, a successful like, an upDataEvent and a tap
 * on a recommended product all reload through LoadData. Cart and buy fetch the SKU list and open a
 * bottom sheet; the picked SKU is shared with the button handlers through the sku_id and listAttr
 * fields.
 */
package com.ixsator.webview.ui.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.AddInCarInfo;
import com.ixsator.webview.moudle.AttrListInfo;
import com.ixsator.webview.moudle.GoodsShareInfo;
import com.ixsator.webview.moudle.GoodsdetailInfo;
import com.ixsator.webview.moudle.goodsLikeInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.shopping.section.DetailBannerSection;
import com.ixsator.webview.ui.shopping.section.DetailbodySection;
import com.ixsator.webview.ui.shopping.section.FiveGoodsListSection;
import com.ixsator.webview.ui.shopping.section.SecondSection;
import com.ixsator.webview.ui.shopping.section.ShopCommentSection;
import com.ixsator.webview.ui.shopping.section.attrvaSection;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.MyShare;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity {

    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_add_inCar)
    TextView text_add_inCar;
    @Bind(R.id.img_like)
    ImageView img_like;

    /**
     * Obtained from dataManger in onCreate; every network call on this screen goes through it.
     */
    private ShopAction shopAction;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private LoadingDialog loadDialog;
    private String uid = "";
    private String goods_id = "";
    /**
     * Becomes false only through pull-to-refresh. Loads triggered by events or likes leave it as
     * it is; a recommended-goods tap sets it true and so builds fresh sections.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    /**
     * status holds the like state from the last load and is sent back unchanged by the like
     * request; sku_id holds the SKU picked in the sheet, or null when none is picked.
     */
    private String status, sku_num, sku_id;
    private DetailBannerSection bannerSection;// 头部
    private SecondSection secondSection;// 商品相关信息
    private DetailbodySection bodySection;// 详细信息
    private ShopCommentSection commentSection;// 评论
    private FiveGoodsListSection fiveGoodsListSection;//五个商品
    private List<GoodsdetailInfo.DataBean.PicsListBean> picsList = new ArrayList<>();
    private List<GoodsdetailInfo.DataBean.InfoListBean> infoList = new ArrayList<>();
    private List<GoodsdetailInfo.DataBean> detail = new ArrayList<>();
    private List<GoodsdetailInfo.DataBean.CommentListBean> commentListBeen = new ArrayList<>();
    private List<GoodsdetailInfo.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    private String type_item = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        hideToolbar();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        shopAction = dataManger.getShopAction();
        goods_id = getIntent().getStringExtra("goods_id");
        LoadData();
    }

    // 详情数据
    private void LoadData() {
        // uid is re-read on every load, so a login that happened since the last load is used in
        // the request.
        uid = PreferencesManager.getInstance(this).get("uid");
        // No request is made while goods_id is empty.
        if (!goods_id.equals("")) {
            shopAction.HomeShopDetail(uid, goods_id, new ShopAction.HomeShopDataListener() {
                @Override
                public void HomeShopDataListener(GoodsdetailInfo mGoodsdetailInfo) {
                    // The loading dialog is closed before the null checks, so it also closes on an
                    // empty response. initView must run before getListInfo because initSection
                    // adds sections to the adapter that initView creates.
                    loadDialog.dismiss();
                    if (mGoodsdetailInfo != null) {
                        if (mGoodsdetailInfo.getData() != null) {
                            initView(mGoodsdetailInfo);
                            getListInfo(mGoodsdetailInfo.getData());
                        }
                    }
                }
            });
        }
    }

    // 适配器
    private void initView(GoodsdetailInfo mGoodsdetailInfo) {
        // A status of "0" shows the unliked icon and "1" the liked icon; any other value leaves
        // the icon as it was.
        status = mGoodsdetailInfo.getData().getStatus();
        if (mGoodsdetailInfo.getData().getStatus().equals("0")) {
            img_like.setImageResource(R.mipmap.goods_unlike);
        } else if (mGoodsdetailInfo.getData().getStatus().equals("1")) {
            img_like.setImageResource(R.mipmap.goods_like);
        }
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        // A new layout manager and adapter are installed on every load, so each load starts from
        // an empty adapter.
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        // onRefresh clears isFirst so that initSection feeds the new data into the existing
        // section objects instead of building new ones.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                LoadData();
            }
        });

    }

    // 获取详细信息
    private void getListInfo(GoodsdetailInfo.DataBean data) {
        // Each list is cleared and then gets exactly one element, even when a getter returns null.
        // The size checks in initSection therefore find one entry on this path.
        picsList.clear();
        infoList.clear();
        detail.clear();
        commentListBeen.clear();
        goodsList.clear();
        picsList.add(data.getPics_list());
        infoList.add(data.getInfo_list());
        detail.add(data);
        commentListBeen.add(data.getComment_list());
        goodsList.add(data.getGoods_list());
        initSection();
    }

    // 详情页每个section
    private void initSection() {
        // isFirst can only be false after onRefresh fires. initView registers onRefresh on a load
        // that then ran this method with isFirst true, so the else branch always finds the
        // sections already built.
        if (isFirst) {
            if (picsList != null) {
                bannerSection = new DetailBannerSection(this, sectionedRecyclerViewAdapter);
                bannerSection.setData(picsList);
            }
            if (detail != null) {
                secondSection = new SecondSection(this, sectionedRecyclerViewAdapter);
                secondSection.setData(infoList);
            }
            if (picsList != null) {
                bodySection = new DetailbodySection(this, sectionedRecyclerViewAdapter);
                bodySection.setData(detail);
            }
            if (commentListBeen != null) {
                // The comment section receives shopAction, uid and goods_id as they stand at build
                // time. A reload with isFirst false keeps those values.
                commentSection = new ShopCommentSection(this, sectionedRecyclerViewAdapter, shopAction, uid, goods_id);
                commentSection.setData(commentListBeen);
            }
            if (goodsList != null) {
                fiveGoodsListSection = new FiveGoodsListSection(this, sectionedRecyclerViewAdapter);
                fiveGoodsListSection.setData(goodsList);
            }

        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            bannerSection.setData(picsList);
            secondSection.setData(infoList);
            bodySection.setData(detail);
            commentSection.setData(commentListBeen);
            fiveGoodsListSection.setData(goodsList);
        }

        // Sections are added in a fixed order: banner, product info, body, comments, recommended
        // goods.
        if (picsList.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(bannerSection);
        }
        if (infoList.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(secondSection);
        }
        if (detail.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(bodySection);
        }
        if (commentListBeen.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(commentSection);
        }
        if (goodsList.size() != 0) {
            // The callback is set on every pass. A tap on a recommended product switches goods_id
            // and sets isFirst, so that product gets freshly built sections.
            fiveGoodsListSection.setDetailId(new FiveGoodsListSection.getGoodsId() {
                @Override
                public void getGoodsId(String id) {
                    goods_id = id;
                    isFirst = true;
                    LoadData();
                }
            });
            sectionedRecyclerViewAdapter.addSection(fiveGoodsListSection);
        }
        // Stops the pull-to-refresh indicator once the sections are in place.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    //EventBus 更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        LoadData();
    }

    @OnClick({R.id.text_buy, R.id.img_toCar, R.id.view_back, R.id.img_share, R.id.img_like, R.id.text_add_inCar})
    public void onViewClicked(View view) {
        // The intent is used only by the cart-icon branch.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.img_like:
                // Every action except back needs a login. Without one, GoToLogin opens the login
                // screen and closes this one.
                if (IsLogining.isLogining(this)) {
                    loadDialog.show();
                    // Sends the status from the last load. On code 200, LoadData fetches the new
                    // status and so updates the icon; any other code only shows the server
                    // message.
                    shopAction.goodsLike(uid, goods_id, status, new ShopAction.goodsLikeListener() {
                        @Override
                        public void goodsLikeListener(goodsLikeInfo mgoodsLikeInfo) {
                            loadDialog.dismiss();
                            if (mgoodsLikeInfo == null) return;
                            ToastUtil.showToastOnce(GoodsDetailActivity.this, mgoodsLikeInfo.getMessage());
                            if (mgoodsLikeInfo.getCode() == 200) {
                                LoadData();
                            }
                        }
                    });
                } else {
                    GoToLogin();
                }
                break;
            case R.id.img_toCar:
                if (IsLogining.isLogining(this)) {
                    intent.setClass(this, ShoppingCarActivity.class);
                    startActivity(intent);
                }else{
                    GoToLogin();
                }
                break;
            case R.id.text_add_inCar:
                if (IsLogining.isLogining(this)) {
                    // The title string is both the sheet's button text and the branch selector in
                    // showAttrvaDialog, so it must match that comparison exactly.
                    getAttrvaInfo("添加购物车");
                } else {
                    GoToLogin();
                }
                break;
            case R.id.text_buy://立即购买
                if (IsLogining.isLogining(this)) {
                    getAttrvaInfo("立即购买");
                } else {
                    GoToLogin();
                }
                break;
            case R.id.img_share:
                if (IsLogining.isLogining(this)) {
                    loadDialog.show();
                    // The share helper receives loadDialog, shopAction, goods_id and uid, so the
                    // follow-up requests it makes can use them.
                    shopAction.getgoodsShare(goods_id, new ShopAction.goodsShareListener() {
                        @Override
                        public void goodsShareListener(GoodsShareInfo mShareInfo) {
                            loadDialog.dismiss();
                            if (mShareInfo != null) {
                                MyShare.getInstance(GoodsDetailActivity.this).getGoodsShare(GoodsDetailActivity.this, mShareInfo, loadDialog, shopAction, goods_id, uid);
                            }
                        }
                    });
                } else {
                    GoToLogin();
                }
                break;
        }
    }

    // 获取属性值
    private void getAttrvaInfo(final String title) {
        // The sheet opens only on code 200 with a non-empty SKU list. An empty list shows the
        // sold-out toast, and a null response or another code only closes the loading dialog.
        loadDialog.show();
        shopAction.getAttrList(goods_id, new ShopAction.attrlistListener() {
            @Override
            public void attrlistListener(AttrListInfo mAttrListInfo) {
                loadDialog.dismiss();
                if (mAttrListInfo != null && mAttrListInfo.getCode() == 200) {
                    if (mAttrListInfo.getData().size() != 0) {
                        showAttrvaDialog(title, mAttrListInfo);
                    } else {
                        ToastUtil.showToastOnce(GoodsDetailActivity.this, "商品太火爆已售罄");
                    }
                }
            }
        });
    }

    /**
     * Builds a bottom sheet listing the product's SKUs. The local contentRecycler and adapter
     * shadow the fields of the same names, so the sheet never changes the page's list.
     */
    private void showAttrvaDialog(final String titel, AttrListInfo mAttrListInfo) {
        final Dialog dialog = new Dialog(this, R.style.Custom_Progress);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_attrva, null);
        RecyclerView contentRecycler = (RecyclerView) root.findViewById(R.id.main_recyclerView);
        TextView text_btn = (TextView) root.findViewById(R.id.text_btn);
        TextView text_dismiss = (TextView) root.findViewById(R.id.text_dismiss);
        View view_close = root.findViewById(R.id.view_close);
        view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        final SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        text_btn.setText(titel);
        text_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        text_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "添加购物车" takes the add-to-cart path; any other title takes the buy path.
                if (titel.equals("添加购物车")) {
                    loadDialog.show();
                    // sku_id is a field that each new sheet clears. The first SKU is used only while
                    // nothing has been picked yet. get(0) is reached only after getAttrvaInfo
                    // checked that the list is not empty.
                    if (sku_id == null) {
                        sku_id = listAttr.get(0).getSku_id();
                    }
                    // On a null response only the loading dialog closes and the sheet stays open.
                    // Otherwise the server message is shown and both dialogs close.
                    shopAction.getAddInCarList(uid, sku_id, new ShopAction.AddInCarListener() {
                        @Override
                        public void AddInCarListener(AddInCarInfo mAddInCarInfo) {
                            if (mAddInCarInfo == null) { loadDialog.dismiss(); return; }
                            ToastUtil.showToastOnce(GoodsDetailActivity.this, mAddInCarInfo.getMessage());
                            dialog.dismiss();
                            loadDialog.dismiss();
                        }
                    });
                } else {


                    // Buying makes no request here. It passes the chosen SKU and buyOrCar "0" to
                    // the order-filling screen.
                    Intent intent = new Intent();
                    // Same fallback as the cart path: the first SKU is used when no row was
                    // tapped.
                    if (sku_id==null){
                        sku_id = listAttr.get(0).getSku_id();
                    }
                    intent.putExtra("sku_id", sku_id);
                    intent.putExtra("buyOrCar", "0");
                    intent.setClass(GoodsDetailActivity.this, OrderFillingActivity.class);
                    dialog.dismiss();
                    startActivity(intent);

                }

            }
        });
        text_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // initDialogSection runs before show, which resets sku_id and refills listAttr for this
        // sheet.
        initDialogSection(sectionedRecyclerViewAdapter, mAttrListInfo);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        // The sheet sits at the bottom of the screen at full display width, and its height wraps
        // its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * This list is a copy of the sheet's SKU list in the same order, so a row position maps
     * directly to its SKU. The dialog callbacks read it after showAttrvaDialog returns.
     */
    final List<AttrListInfo.DataBean> listAttr = new ArrayList<>();

    private void initDialogSection(final SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, AttrListInfo mAttrListInfo) {
        listAttr.clear();
        listAttr.addAll(mAttrListInfo.getData());
        // Clearing sku_id stops a pick made in an earlier sheet from carrying over to this one.
        sku_id = null;
        sectionedRecyclerViewAdapter.removeAllSections();
        final attrvaSection section = new attrvaSection(this, sectionedRecyclerViewAdapter);
        section.setData(mAttrListInfo.getData());
        section.setOnItemClickListener(new attrvaSection.OnItemClickListener() {
            @Override
            public void onItemClick(attrvaSection.ViewHolder viewHolder, final int position) {
                // The row callback attaches a listener to the row's choice image rather than
                // selecting at once, so only a tap on that image picks the SKU. For example,
                // tapping the image in the third row gives position 2, and sku_id becomes
                // listAttr.get(2).getSku_id().
                viewHolder.img_choice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        section.setPosition(position);
                        sku_id = listAttr.get(position).getSku_id();
                    }
                });
            }
        });
        sectionedRecyclerViewAdapter.addSection(section);
    }

    /**
     * finish() removes this screen from the back stack, so leaving the login screen does not
     * return here.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, MyLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes uid on every resume, so actions taken after returning from another screen send
        // the current login.
        uid = PreferencesManager.getInstance(this).get("uid");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate. Without it, EventBus would keep delivering events to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
