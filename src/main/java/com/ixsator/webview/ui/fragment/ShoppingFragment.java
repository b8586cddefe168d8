package com.ixsator.webview.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.HomeShopInfo;
import com.ixsator.webview.moudle.IsFirstUpLoadInfo;
import com.ixsator.webview.moudle.MsgNumInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.my.PayAuthenticationActivity;
import com.ixsator.webview.ui.selected.MessageActivity;
import com.ixsator.webview.ui.shopping.CommodityReleaseActivity;
import com.ixsator.webview.ui.shopping.section.HomeShopBannerSection;
import com.ixsator.webview.ui.shopping.section.HomeShopBodySection;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shopping home tab. The list loads in two chained requests. The first reads the total count from
 * the response head, and the second passes that count back to fetch the full list in one response.
 */
public class ShoppingFragment extends BaseFragment {
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private HomeShopBannerSection shopBannerSection;
    private HomeShopBodySection bodySection;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.img_Release)
    ImageView img_Release;
    @Bind(R.id.img_search_my)
    ImageView img_search_my;
    @Bind(R.id.text_msgCount)
    TextView text_msgCount;

    private ShopAction shopAction;
    /**
     * Total taken from the head of the first response. It is sent as the first argument of the
     * second request, so a count of 37 sends "37".
     */
    private int count;
    /**
     * True until the first pull-to-refresh. It decides whether initSection builds new sections or
     * reuses the existing ones; sections not built yet are built either way.
     */
    private boolean isFirst = true;

    private String uid;
    private boolean mIsRefreshing = false;
    private LoadingDialog loadDialog;

    /**
     * These lists are cleared and refilled in place on every load. The sections keep holding the
     * same list objects.
     */
    private List<HomeShopInfo.DataBean.PlugListBean> banner = new ArrayList<>();
    private List<HomeShopInfo.DataBean.GoodsListBean> body = new ArrayList<>();
    /**
     * Starts as an empty object so the message screen always gets a non-null extra, even before
     * any count arrives.
     */
    private MsgNumInfo masNum = new MsgNumInfo();

    private MyAction myAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shopping);
        shopAction = dataManger.getShopAction();
        myAction = dataManger.getMyAction();

        // Shown before any request starts. It is dismissed when a list response arrives, or by the
        // release-button callback.
        loadDialog = LoadingDialog.showDialog(getActivity());
        loadDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        //设置下拉刷新事件
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //设置标志位，表示现在不是第一次
                mIsRefreshing = true;
                // Later loads reuse the existing sections instead of creating new ones.
                isFirst = false;
                downLoadShopData();
            }
        });

        img_Release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogining.isLogining(getActivity())) {
                    loadDialog.show();
                    myAction.getIsFirst(uid, new MyAction.isFirstListener() {
                        @Override
                        public void FirstListener(IsFirstUpLoadInfo mIsFirstUpLoadInfo) {
                            loadDialog.dismiss();
                            if (mIsFirstUpLoadInfo == null) return;
                            // Code 200 opens the release screen and 201 shows the first-upload
                            // dialog. Any other code only closes the loading dialog.
                            if (mIsFirstUpLoadInfo.getCode() == 200) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), CommodityReleaseActivity.class);
                                startActivity(intent);
                            } else if (mIsFirstUpLoadInfo.getCode() == 201) {
                                showNewPop(mIsFirstUpLoadInfo);
                            }
                        }
                    });
                } else {
                    GoToLogin();
                }
            }
        });
        img_search_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogining.isLogining(getActivity())) {
                    Intent intent = new Intent();
                    // MsgNumInfo must be Serializable or Parcelable for this putExtra overload to
                    // accept it.
                    intent.putExtra("masNum", masNum);
                    intent.setClass(getActivity(), MessageActivity.class);
                    startActivity(intent);
                } else {
                    GoToLogin();
                }

            }
        });
    }

    /**
     * Loading is started from onActivityCreated and the refresh listener instead.
     */
    @Override
    protected void getOkhttpData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        downLoadShopData();
    }

    private void downLoadShopData() {
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        shopAction.HomeShop("1", "1", new ShopAction.HomeListener() {
            @Override
            public void HomeListener(HomeShopInfo mHomeShopInfo) {
                // With null data the chain stops here. The second request is never sent, so the
                // loading dialog and spinner end here.
                if (mHomeShopInfo != null && mHomeShopInfo.getData() != null) {
                    count = mHomeShopInfo.getHead().getCount();
                    downLoadShopAllData();
                } else {
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                }

            }
        });
    }

    private void downLoadShopAllData() {
        shopAction.HomeShop(count + "", "1", new ShopAction.HomeListener() {
            @Override
            public void HomeListener(HomeShopInfo mHomeShopInfo) {
                if (mHomeShopInfo != null && mHomeShopInfo.getData() != null) {
                    loadDialog.dismiss();
                    getListInfo(mHomeShopInfo);
                } else {
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void getListInfo(HomeShopInfo mHomeShopInfo) {
        // Both lists in the response must be non-null, because addAll throws on null.
        banner.clear();
        body.clear();
        banner.addAll(mHomeShopInfo.getData().getPlug_list());
        body.addAll(mHomeShopInfo.getData().getGoods_list());
        initSection();
    }

    /**
     * The first call builds both sections. Later calls detach all sections and re-add the same
     * objects with fresh data. A section is attached only if its list is non-empty.
     */
    private void initSection() {
        //第一次嘉定 数据
        if (isFirst || shopBannerSection == null) {
            //广告部分
            if (banner != null) {
                // The list fields are initialized and never reassigned, so both sections are
                // always built on the first pass.
                shopBannerSection = new HomeShopBannerSection(getActivity(), sectionedRecyclerViewAdapter);
                shopBannerSection.setData(banner);
            }

            //商品部分
            if (body != null) {
                bodySection = new HomeShopBodySection(getActivity(), sectionedRecyclerViewAdapter);
                bodySection.setData(body);
            }
        }
        //如果不是第一次刷新
        else {
            // Removing before re-adding keeps each section from appearing twice.
            sectionedRecyclerViewAdapter.removeAllSections();
            shopBannerSection.setData(banner);
            bodySection.setData(body);
        }
        //广告部分
        if (banner.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(shopBannerSection);
        }
        //商品部分
        if (body.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(bodySection);
        }

        // Ends the pull-to-refresh spinner after the load.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;

        // The badge is refreshed after every list load.
        loadMessageCount();
    }

    /**
     * 显示新用户上传提示框
     *
     * @param mIsFirstUpLoadInfo 首次上传广告等信息
     */
    private void showNewPop(IsFirstUpLoadInfo mIsFirstUpLoadInfo) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Custom_Progress_1);


        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.isfirst_dialog, null);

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
        // With centered gravity, x and y below are offsets from the center, so y = -20 moves the
        // dialog 20 px up.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        // Spans the full screen width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.alpha = 9.0f; // 透明度
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    /**
     * 跳转到登陆
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyLoginActivity.class);
        startActivity(intent);
    }

    /**
     * 获取消息红点
     */
    private void loadMessageCount() {
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        // An empty uid skips the request and leaves the badge as it was.
        if (!uid.equals("")) {
            myAction.getMsgNumInfo(uid, new MyAction.MsgNumIListener() {
                @Override
                public void MsgNumIListener(MsgNumInfo mMsgNumInfo) {
                    if (mMsgNumInfo == null) return;
                    // A count of zero hides the badge, and any other count shows the number.
                    // masNum is updated in both cases.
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

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on every resume, for example after returning from login or the
        // message screen.
        loadMessageCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on both hide and show, so the badge refreshes whenever the tab is switched.
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        loadMessageCount();
    }

}
