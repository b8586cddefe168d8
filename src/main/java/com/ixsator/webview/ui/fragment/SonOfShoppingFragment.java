/*
 * Shows the goods of one shop category as a single section in a vertical list with
 * pull-to-refresh. The category id comes from the "data" argument. Every load makes two requests:
 * the first learns the total, and the second fetches that many items. The result replaces listInfo
 * and is shown through one SonShopFragmentSection. The loading dialog opened in onCreate is
 * dismissed when a load fails or completes, and every ending path stops the refresh spinner.
 */
package com.ixsator.webview.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.CateListV2Info;
import com.ixsator.webview.ui.shopping.section.SonShopFragmentSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SonOfShoppingFragment extends BaseFragment {
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private SonShopFragmentSection sonShopFragmentSection;
    /**
     * Stays true until the first pull-to-refresh and decides whether initSection creates the
     * section or reuses it; a section not created yet is created either way.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    private ShopAction shopAction;
    private List<CateListV2Info.DataBean> listInfo = new ArrayList<>();
    private String cateId;
    /**
     * The total item count from the first response, kept as the string that the second request
     * sends.
     */
    private String count;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.son_shopping_fragment);
        shopAction = dataManger.getShopAction();
        loadDialog = LoadingDialog.showDialog(getActivity());
        loadDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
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

        // A pull clears isFirst so that later loads reuse the existing section instead of creating
        // another, then runs both requests again; no loading dialog is shown for it.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                downLoadShopData();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set by ShoppingFragmentV2 for each tab; the arguments must be present, or this line
        // throws.
        cateId = getArguments().getString("data");
        downLoadShopData();
    }

    // First request only reads the total count, then the whole list is fetched with it as page size
    private void downLoadShopData() {
        shopAction.getCateListV2(cateId, "1", "1", new ShopAction.CateListV2Listener() {
            @Override
            public void CateListV2Listener(CateListV2Info mCateListV2Info) {
                if (mCateListV2Info != null) {
                    // For example, a head count of "37" makes the second request ask for 37 items
                    // at once.
                    count = mCateListV2Info.getHead().getCount();
                    downLoadAllData();
                } else {
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void downLoadAllData() {
        shopAction.getCateListV2(cateId, count, "1", new ShopAction.CateListV2Listener() {
            @Override
            public void CateListV2Listener(CateListV2Info mCateListV2Info) {
                if (mCateListV2Info != null) {
                    loadDialog.dismiss();
                    getListInfo(mCateListV2Info);
                } else {
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void getListInfo(CateListV2Info mCateListV2Info) {
        // Replaces the list rather than appending to it, so a refresh shows only the latest
        // response.
        listInfo.clear();
        listInfo.addAll(mCateListV2Info.getData());
        initSection();
    }

    private void initSection() {
        // On the first load, or when no section exists yet, a new section wraps the current list.
        // After a refresh, the adapter is emptied and the existing section gets the new list.
        if (isFirst || sonShopFragmentSection == null) {
            if (listInfo != null) {
                sonShopFragmentSection = new SonShopFragmentSection(getActivity(), sectionedRecyclerViewAdapter);
                sonShopFragmentSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            sonShopFragmentSection.setData(listInfo);
        }
        // An empty list adds no section, so a refresh that returns no goods leaves the list empty.
        if (listInfo.size() != 0)
            sectionedRecyclerViewAdapter.addSection(sonShopFragmentSection);
        // Stops the spinner whether the load came from a pull or from the first load.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }
}
