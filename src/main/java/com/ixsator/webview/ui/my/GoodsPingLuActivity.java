/*
 * Shows the goods comments fetched for the stored user id in a sectioned list with
 * pull-to-refresh. Data comes from two calls: the first reads the total count from the response
 * head, and the second repeats the call with that count as its second argument and brings the
 * entries. A non-empty result rebuilds the adapter and fills one MyPingLunSection, which also
 * receives the user id, the shop action and this screen's loading dialog; an empty result shows
 * the no-comments label. A huifu event on the EventBus, or a pull-to-refresh, restarts the chain.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.GoodsCommentsInfo;
import com.ixsator.webview.ui.my.section.MyPingLunSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品评论
 */
public class GoodsPingLuActivity extends BaseActivity {

    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private MyPingLunSection myPingLunSection;
    private List<GoodsCommentsInfo.DataBean> listInfo = new ArrayList<>();

    private boolean isFirst = true;
    private boolean mIsRefreshing = false;

    private MyAction myAction;
    private LoadingDialog loadDialog;
    private String uid;
    private String count;
    private ShopAction shopAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodspinglun);
        showToolbar();
        setToolbarTitle("商品评论");
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy, and while registered, upDataUI
        // receives events.
        EventBus.getDefault().register(this);
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        myAction = dataManger.getMyAction();
        shopAction = dataManger.getShopAction();
        LoadData();
    }

    private void LoadData() {
        uid = PreferencesManager.getInstance(this).get("uid");
        myAction.getGoodsComments(uid, "1", "1", new MyAction.GoodsCommentsListener() {
            @Override
            public void GoodsCommentsListener(GoodsCommentsInfo mGoodsCommentsInfo) {
                // A null first response ends the load here without changing visibility.
                if (mGoodsCommentsInfo != null) {
                    // Stored for loadAllData, which passes it as the second argument of the
                    // follow-up call.
                    count = mGoodsCommentsInfo.getHead().getCount();
                    loadAllData();
                } else {
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                    mIsRefreshing = false;
                }
            }
        });
    }

    private void loadAllData() {
        myAction.getGoodsComments(uid, count, "1", new MyAction.GoodsCommentsListener() {
            @Override
            public void GoodsCommentsListener(GoodsCommentsInfo mGoodsCommentsInfo) {
                // Dismissed before the reply is examined, so every outcome closes the dialog.
                loadDialog.dismiss();
                if (mGoodsCommentsInfo == null) {
                    mRefreshLayout.setRefreshing(false);
                    mIsRefreshing = false;
                } else if (mGoodsCommentsInfo.getData().size() != 0) {
                    text_noList.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    initView();
                    getListInfo(mGoodsCommentsInfo);
                } else {//没有数据
                    text_noList.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 解析数据
     */
    private void getListInfo(GoodsCommentsInfo mGoodsCommentsInfo) {
        // Clearing first makes each load replace the entries rather than append to them.
        listInfo.clear();
        listInfo.addAll(mGoodsCommentsInfo.getData());
        initSection();
    }

    /**
     * 处理sectionadapter
     */
    private void initSection() {
        // isFirst stays true until the first pull-to-refresh, so the section is built once and
        // later loads only give it new data.
        if (isFirst) {
            if (listInfo != null) {
                myPingLunSection = new MyPingLunSection(this, sectionedRecyclerViewAdapter, uid, shopAction, loadDialog);
                myPingLunSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            myPingLunSection.setData(listInfo);
        }
        // getListInfo is only reached with a non-empty reply, so on this path the section is
        // always added.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(myPingLunSection);
        }
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Called on every non-empty load, so each such load installs a fresh, empty adapter and
        // sets the refresh listener again.
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                // Clearing isFirst makes the next initSection reuse myPingLunSection instead of
                // building a new one.
                isFirst = false;
                LoadData();
            }
        });
    }

    //是否更新我的评论界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        // Delivered on the main thread. Only the huifu message reloads, and other messages are
        // ignored.
        if (messageEvent.getMessage().equals("huifu")) {
            LoadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
