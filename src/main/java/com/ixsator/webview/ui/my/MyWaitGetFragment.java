/*
 * Lists the myOrderListInfo orders that getOrderlist returns for the stored uid with "2" as its
 * second argument, or a no-list text when none come back. The uid, MyAction and dialog are
 * prepared in onCreate, the views are bound in onCreateView, and onActivityCreated triggers the
 * first downLoadData. Pull-to-refresh clears isFirst and calls downLoadData again. Each result is
 * copied into listInfo, and initSection either creates a MyOrderListSection or refills the
 * existing one.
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
 * 待收货
 */
public class MyWaitGetFragment extends BaseFragment {
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;
    private MyAction myAction;
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Built on the first load with myAction and loadDialog, then reused on refreshes.
     */
    private MyOrderListSection myOrderListSection;
    private List<myOrderListInfo.DataBean> listInfo = new ArrayList<>();
    private LoadingDialog loadDialog;
    /**
     * Read once in onCreate, so every request in this fragment's life uses that value.
     */
    private String uid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_allorder);
        myAction = dataManger.getMyAction();
        loadDialog = LoadingDialog.showDialog(getActivity());
        uid= PreferencesManager.getInstance(getActivity()).get("uid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the root view produced by the base class.
        ButterKnife.bind(this, rootView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void getOkhttpData() {

    }

    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                downLoadData();
            }
        });
    }
    /**
     * A null response only stops the spinner. A non-null response with data shows the list area
     * and fills it. Null data hides the refresh layout and shows the no-list text. The dialog is
     * dismissed in every case.
     */
    private void downLoadData(){
        myAction.getOrderlist(uid, "2", new MyAction.orderlistListener() {
            @Override
            public void orderlistListener(myOrderListInfo mmyOrderListInfo) {
                loadDialog.dismiss();
                if (mmyOrderListInfo == null) {
                    mRefreshLayout.setRefreshing(false);
                    return;
                }
                if (mmyOrderListInfo.getData()!=null){
                    text_noList.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    getListInfo(mmyOrderListInfo);
                }
                else {
                    text_noList.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }
    private void getListInfo(myOrderListInfo mmyOrderListInfo) {
        listInfo.clear();
        listInfo.addAll(mmyOrderListInfo.getData());
        initSection();
    }

    /**
     * The first pass removes any sections before filling the new section, and later passes remove
     * them before refilling the kept one, so at most this one section is present. It is added only
     * when listInfo has orders.
     */
    private void initSection() {
        if (isFirst) {
            if (listInfo != null) {
                myOrderListSection = new MyOrderListSection(getActivity(), sectionedRecyclerViewAdapter,myAction,loadDialog);
                sectionedRecyclerViewAdapter.removeAllSections();
                myOrderListSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            myOrderListSection.setData(listInfo);
        }

        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(myOrderListSection);
        }

        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    /**
     * Starts the first load here, after the base class has had the chance to run initView and set
     * up the adapter that initSection uses.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        downLoadData();
    }
}
