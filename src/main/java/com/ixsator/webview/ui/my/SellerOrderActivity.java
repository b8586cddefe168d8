/*
 * Lists the seller's orders in a sectioned RecyclerView, with pull-to-refresh and an empty-state
 * text. loadData fetches the list for the stored uid. On a non-empty result, initView sets up the
 * RecyclerView, getListInfo copies the items into listInfo, and initSection fills a
 * SellerOrderSection and adds it to the adapter. The EventBus messages "woyaofuahuo" and
 * "sellerDel" trigger the same reload, and the subscription registered in onCreate is removed in
 * onDestroy.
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
import com.ixsator.webview.moudle.SellerOrderListInfo;
import com.ixsator.webview.ui.my.section.SellerOrderSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellerOrderActivity extends BaseActivity {

    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;
    /**
     * Cleared by the first swipe refresh and never set back. From then on, initSection reuses
     * sellerOrderSection instead of constructing a new one.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    private MyAction myAction;
    private String uid;

    /**
     * getListInfo clears and refills this same list object in place, and this object is what
     * initSection hands to the section.
     */
    private List<SellerOrderListInfo.DataBean> listInfo = new ArrayList<>();
    private SellerOrderSection sellerOrderSection;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellerorderlist);
        showToolbar();
        setToolbarTitle("卖家订单");
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);

        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        myAction = dataManger.getMyAction();
        loadData();
    }


    /**
     * Each response dismisses the dialog first. A null result only stops the refresh spinner. An
     * empty list shows text_noList and hides the refresh layout, which also removes the swipe
     * gesture, so only an EventBus reload or a new launch can fetch again.
     */
    private void loadData() {
        uid = PreferencesManager.getInstance(this).get("uid");
        myAction.getSellerOrderList(uid, new MyAction.SellerOrderListListener() {
            @Override
            public void SellerOrderListListener(SellerOrderListInfo mSellerOrderListInfo) {
                loadDialog.dismiss();
                if (mSellerOrderListInfo == null) {
                    mRefreshLayout.setRefreshing(false);
                    return;
                }
                if (mSellerOrderListInfo.getData().size() != 0) {
                    text_noList.setVisibility(View.GONE);//暂无数据
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    initView();
                    getListInfo(mSellerOrderListInfo);
                } else {
                    text_noList.setVisibility(View.VISIBLE);//暂无数据
                    mRefreshLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Runs on every non-empty response, so each response installs a new LinearLayoutManager, a new
     * SectionedRecyclerViewAdapter and the refresh listener. The new adapter has no sections until
     * initSection adds one.
     */
    private void initView() {

        mRefreshLayout.setColorSchemeResources(R.color.title_bg);

        contentRecycler.setLayoutManager(new LinearLayoutManager(this));

        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();

        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                loadData();
            }
        });
    }

    /**
     * Must follow initView, because initSection works with the adapter that initView has just
     * created.
     */
    private void getListInfo(SellerOrderListInfo mSellerOrderListInfo) {
        listInfo.clear();
        listInfo.addAll(mSellerOrderListInfo.getData());
        initSection();
    }

    /**
     * listInfo is set at its declaration and only cleared or refilled afterwards, so it is never
     * null here. For example, if the first response has 3 orders, a section is built with the
     * current adapter, given the 3 items and added. After a swipe, isFirst is false, so
     * removeAllSections runs on the adapter initView just created, and the existing section is
     * refilled and added to it. Event reloads before any swipe still take the first branch and
     * build a new section.
     */
    private void initSection() {
        if (isFirst) {
            if (listInfo != null) {
                sellerOrderSection = new SellerOrderSection(this, sectionedRecyclerViewAdapter, myAction, loadDialog);
                sellerOrderSection.setData(listInfo);
            }

        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            sellerOrderSection.setData(listInfo);
        }
        // loadData calls this only for non-empty data, so with the code shown the section is
        // always added.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(sellerOrderSection);
        }

        // Stops the spinner whether the load came from a swipe, an event or the first start.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;

    }

    /**
     * Delivered on the main thread, so loadData and the view updates in its callback run there.
     * Both listed messages cause the same reload, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程执行
    public void upDataUI(upDataEvent messageEvent) {
        if (messageEvent.getMessage().equals("woyaofuahuo")) {
            loadData();
        } else if (messageEvent.getMessage().equals("sellerDel")) {
            loadData();
        }

    }
    /**
     * Matches the register call in onCreate. Without it, EventBus would keep a reference to this
     * destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
