/*
 * Builds the discover tab. onCreate sets the layout, fetches FindAction and creates the loading
 * dialog. onCreateView binds the refresh layout and a sectioned recycler. BaseFragment then calls
 * initView and getOkhttpData. Each reply with data rebuilds all five sections in a fixed order and
 * feeds each one, and pull-to-refresh runs the same request again.
 */
package com.ixsator.webview.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.FindAction;
import com.ixsator.webview.moudle.HomeFindInfo;
import com.ixsator.webview.ui.selected.section.FindBannerSection;
import com.ixsator.webview.ui.selected.section.FindBrandSection;
import com.ixsator.webview.ui.selected.section.FindCheyinSection;
import com.ixsator.webview.ui.selected.section.FindTopicSection;
import com.ixsator.webview.ui.selected.section.GoodListSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.Collections;

/**
 * 发现: banner, brands, topics, the Cheyin videos and goods, from FindAction.HomeFind.
 */
public class FindFragment extends BaseFragment {

    private SwipeRefreshLayout mRefreshLayout;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private FindAction findAction;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_find);
        findAction = dataManger.getFindAction();
        // Created once per fragment and reused by every load and refresh in getOkhttpData.
        loadDialog = LoadingDialog.showDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super returns the root inflated from the layout set in onCreate. Views and a fresh
        // adapter are bound to that root each time the view is created.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.find_refresh);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.find_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no sections; they are added only when data arrives, so the list
        // is empty until then.
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        recyclerView.setAdapter(sectionedRecyclerViewAdapter);
        return view;
    }

    @Override
    protected void initView() {
        // Tints the refresh spinner with the same colour as the title bar.
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the first-load request, which also shows the loading dialog.
                getOkhttpData();
            }
        });
    }

    @Override
    protected void getOkhttpData() {
        loadDialog.show();
        findAction.HomeFind(new FindAction.HomeFindDataListener() {
            @Override
            public void HomeFindDataListener(HomeFindInfo info) {
                // Both indicators are cleared before the null check, so a failed or empty reply
                // does not leave them spinning.
                loadDialog.dismiss();
                mRefreshLayout.setRefreshing(false);
                // A null reply or null data leaves the current sections as they were.
                if (info != null && info.getData() != null) {
                    initSection(info.getData());
                }
            }
        });
    }

    /**
     * 数据填充: each part is one entry, as the sections read get(0).
     */
    private void initSection(HomeFindInfo.DataBean data) {
        // Clearing first keeps a refresh from stacking a second set of sections under the first.
        sectionedRecyclerViewAdapter.removeAllSections();
        FindBannerSection bannerSection = new FindBannerSection(getActivity(), sectionedRecyclerViewAdapter);
        FindBrandSection brandSection = new FindBrandSection(getActivity(), sectionedRecyclerViewAdapter);
        FindTopicSection topicSection = new FindTopicSection(getActivity(), sectionedRecyclerViewAdapter);
        FindCheyinSection cheyinSection = new FindCheyinSection(getActivity(), sectionedRecyclerViewAdapter);
        GoodListSection goodListSection = new GoodListSection(getActivity(), sectionedRecyclerViewAdapter);
        // The order of these calls is the order the sections appear on screen.
        sectionedRecyclerViewAdapter.addSection(bannerSection);
        sectionedRecyclerViewAdapter.addSection(brandSection);
        sectionedRecyclerViewAdapter.addSection(topicSection);
        sectionedRecyclerViewAdapter.addSection(cheyinSection);
        sectionedRecyclerViewAdapter.addSection(goodListSection);
        // The banner gets the whole plug list. Each other section gets its single object wrapped
        // in a one-item list.
        bannerSection.setData(data.getPlug_list().getList());
        brandSection.setData(Collections.singletonList(data.getBrand_cate_list()));
        topicSection.setData(Collections.singletonList(data.getTopic_cate_list()));
        cheyinSection.setData(Collections.singletonList(data.getCheyin_list()));
        goodListSection.setData(Collections.singletonList(data.getGoods_list()));
    }
}
