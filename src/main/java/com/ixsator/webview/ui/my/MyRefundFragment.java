/*
 * Shows the refund tab of the order list in a pull-to-refresh RecyclerView. onCreate sets the
 * layout and gets MyAction and the user id from preferences, onCreateView binds the views, and the
 * initView hook builds the adapter and the refresh handler. onActivityCreated starts the first
 * downLoadData. Each reply with data replaces listInfo, and initSection places it in one
 * MyOrderListSection on the adapter. A reply whose data is null swaps the list for the text_noList
 * message, and pulling to refresh repeats the same request.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.myOrderListInfo;
import com.ixsator.webview.ui.fragment.BaseFragment;
import com.ixsator.webview.ui.my.section.MyOrderListSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment退款
 */
public class MyRefundFragment extends BaseFragment {
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;

    /**
     * True until the first pull to refresh; after that, initSection reuses the section instead of
     * building a new one.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private MyOrderListSection myOrderListSection;
    private List<myOrderListInfo.DataBean> listInfo = new ArrayList<>();
    private String uid;
    private MyAction myAction;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_allorder);
        myAction = dataManger.getMyAction();
        loadDialog = LoadingDialog.showDialog(getActivity());
        // This uid is the one sent with every list request from this fragment.
        uid = PreferencesManager.getInstance(getActivity()).get("uid");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the root view from BaseFragment, so initView and the download
        // callback can use them.
        ButterKnife.bind(this, rootView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        //刷新
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks a refresh and clears isFirst, so the new data goes into the existing
                // section.
                mIsRefreshing = true;
                isFirst = false;
                downLoadData();

            }
        });
    }

    private void downLoadData() {
        myAction.getOrderlist(uid, "9", new MyAction.orderlistListener() {
            @Override
            public void orderlistListener(myOrderListInfo mmyOrderListInfo) {
                loadDialog.dismiss();
                // A null reply stops the spinner and leaves the current list and message as they
                // are.
                if (mmyOrderListInfo == null) {
                    mRefreshLayout.setRefreshing(false);
                    return;
                }
                // Any non-null data, even an empty list, shows the list area; only null data shows
                // text_noList. An empty list reaches initSection but adds no section, so the list
                // shows blank.
                if (mmyOrderListInfo.getData() != null) {
                    text_noList.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    getListInfo(mmyOrderListInfo);
                } else {
                    text_noList.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here and leaves the refresh flags unchanged.
        downLoadData();

    }

    private void getListInfo(myOrderListInfo mmyOrderListInfo) {
        // Replaces the list rather than appending to it: after a reply with 3 orders, the list
        // holds exactly those 3.
        listInfo.clear();
        listInfo.addAll(mmyOrderListInfo.getData());
        initSection();

    }

    private void initSection() {
        // On the first load the section is built with the adapter, MyAction and the loading
        // dialog, and old sections are removed before it is added.
        if (isFirst) {
            if (listInfo != null) {
                myOrderListSection = new MyOrderListSection(getActivity(), sectionedRecyclerViewAdapter, myAction, loadDialog);
                sectionedRecyclerViewAdapter.removeAllSections();
                myOrderListSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            myOrderListSection.setData(listInfo);
        }
        // An empty list leaves the adapter with no section.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(myOrderListSection);
        }
        // Stops the spinner once the data has been placed.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    @Override
    protected void getOkhttpData() {

    }
}
