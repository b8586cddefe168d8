/*
 * Shows the user's order list in a pull-to-refresh list, and shows a text view in place of the
 * list when the reply carries no data. onCreate gets the action helper, the loading dialog and the
 * stored uid, and onCreateView binds the view fields. initView sets up the adapter and the refresh
 * listener, and onActivityCreated starts the first download. Each download asks MyAction for
 * orders with uid and the fixed value "1". Its callback copies the result into listInfo and
 * rebuilds the single MyOrderListSection in the sectioned adapter, and isFirst decides whether
 * that section is created or reused.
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

public class MyWaitSentFragment extends BaseFragment {
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;
    private MyAction myAction;
    private LoadingDialog loadDialog;
    private String uid;
    /**
     * True until the first pull-to-refresh. While it is true, initSection builds a new section;
     * after that, initSection reuses myOrderListSection, so a refresh relies on an earlier load
     * having created it.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * One list object kept for the fragment's lifetime. It is refilled in place on every load and
     * passed to the section through setData.
     */
    private List<myOrderListInfo.DataBean> listInfo = new ArrayList<>();
    private MyOrderListSection myOrderListSection;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_allorder);
        myAction = dataManger.getMyAction();
        // The dialog comes from showDialog here and is dismissed by each download callback; the
        // same instance is also handed to the section.
        loadDialog = LoadingDialog.showDialog(getActivity());
        // uid is read once from stored preferences and sent with every order request.
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills contentRecycler, mRefreshLayout and text_noList from the root view so
        // that initView and the download callback can use them.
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
        // A pull sets isFirst to false, so initSection reuses the existing section instead of
        // creating a new one.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                downLoadData();
            }
        });
    }

    private void downLoadData() {
        // The answer arrives in orderlistListener, which dismisses the dialog before checking
        // anything else.
        myAction.getOrderlist(uid, "1", new MyAction.orderlistListener() {
                @Override
                public void orderlistListener(myOrderListInfo mmyOrderListInfo) {
                    loadDialog.dismiss();
                    // A null response only stops the refresh spinner and leaves the list and the
                    // empty text as they were.
                    if (mmyOrderListInfo == null) {
                        mRefreshLayout.setRefreshing(false);
                        return;
                    }
                    // Non-null data shows the list and hides the empty text; null data hides the
                    // list and shows the empty text.
                    if (mmyOrderListInfo.getData() != null){
                        text_noList.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        getListInfo(mmyOrderListInfo);
                    }else {
                        text_noList.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                }
        });
    }

    private void getListInfo(myOrderListInfo mmyOrderListInfo) {
        // Clearing before addAll replaces the previous load instead of appending to it. For
        // example, 3 old orders followed by 2 new ones leave 2.
        listInfo.clear();
        listInfo.addAll(mmyOrderListInfo.getData());
        initSection();
    }

    private void initSection() {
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
        // The section is added only when at least one order arrived, so an empty data list leaves
        // the adapter with no sections after removeAllSections.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(myOrderListSection);
        }
        // Ends the pull-to-refresh animation and clears the refreshing flag after each rebuild.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, once the host activity exists, while isFirst is still true.
        downLoadData();
    }
}
