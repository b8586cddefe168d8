/*
 * Loads the review entries for the stored user id and shows them in a sectioned list with
 * pull-to-refresh. Loading takes two requests: the first reads the total count from the response
 * head, and the second repeats the call with that count as its second argument and delivers the
 * entries. A successful second reply rebuilds the adapter, copies the entries into listInfo and
 * places them in a single ReviewSection. A refresh gesture restarts the same two-step chain from
 * the start.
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
import com.ixsator.webview.moudle.ReviewInfo;
import com.ixsator.webview.ui.my.section.ReviewSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品审核
 */
public class CommodityReviewActivity extends BaseActivity {

    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private ReviewSection reviewSection;
    private List<ReviewInfo.DataBean> listInfo = new ArrayList<>();

    /**
     * Stays true until the first pull-to-refresh, and decides whether initSection builds a new
     * ReviewSection or reuses the existing one.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;

    private MyAction myAction;
    private String uid;
    private String count;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodityreview);
        showToolbar();
        setToolbarTitle("商品审核");
        ButterKnife.bind(this);
        // The dialog is shown before the first request and dismissed in LoadAllData's callback,
        // or on a null first response.
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        myAction = dataManger.getMyAction();
        LoadData();
    }

    /**
     * 获取数据
     */
    private void LoadData() {
        uid = PreferencesManager.getInstance(this).get("uid");
        myAction.getReviewInfo(uid, "1", "1", new MyAction.reviewInfoListener() {
            @Override
            public void reviewInfoListener(ReviewInfo mReviewInfo) {
                // A null first reply ends the load: the dialog closes and the empty-list label
                // replaces the list.
                if (mReviewInfo != null) {
                    // Kept in a field because LoadAllData reads it as the second argument of the
                    // follow-up request.
                    count = mReviewInfo.getHead().getCount();
                    text_noList.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    LoadAllData();
                } else {
                    loadDialog.dismiss();
                    text_noList.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void LoadAllData() {
        myAction.getReviewInfo(uid, count, "1", new MyAction.reviewInfoListener() {
            @Override
            public void reviewInfoListener(ReviewInfo mReviewInfo) {
                // Closed before the reply is checked, so the dialog goes away whether or not data
                // arrived.
                loadDialog.dismiss();
                if (mReviewInfo != null) {
                    initView();
                    getListInfo(mReviewInfo.getData());
                } else {
                    // On a null second reply only the refresh spinner stops, and the list keeps
                    // whatever it showed before.
                    mRefreshLayout.setRefreshing(false);
                    mIsRefreshing = false;
                }
            }
        });
    }

    /**
     * 解析数据
     */
    private void getListInfo(List<ReviewInfo.DataBean> data) {
        // Clearing first makes each load replace the entries instead of adding to them.
        listInfo.clear();
        listInfo.addAll(data);
        initSection();
    }

    /**
     * 处理sectionadapter
     */
    private void initSection() {
        if (isFirst) {
            if (listInfo != null) {
                reviewSection = new ReviewSection(this, sectionedRecyclerViewAdapter);
                reviewSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            reviewSection.setData(listInfo);
        }
        // An empty list leaves the adapter with no section, so no rows are drawn.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(reviewSection);
        }
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Runs on every successful full load, so each load installs a new, empty adapter and sets
        // the refresh listener again.
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isFirst makes the next initSection reuse reviewSection instead of
                // building a new one.
                mIsRefreshing = true;
                isFirst = false;
                LoadData();
            }
        });

    }
}
