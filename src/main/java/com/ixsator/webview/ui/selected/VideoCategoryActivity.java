/*
 * Shows the videos of one category, picked by the "type" intent extra, in a two-column grid with
 * pull-to-refresh. Loading chains two requests: the first, with "1" as its first argument, only
 * yields a count, and the second passes that count as its first argument so its list can fill the
 * section. initView has to run before initSection, which adds to the adapter that initView
 * creates. A refresh clears isFirst and restarts from LoadData.
 */
package com.ixsator.webview.ui.selected;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.VideoCategoryInfo;
import com.ixsator.webview.ui.selected.section.VideoCategorySection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoCategoryActivity extends BaseActivity {


    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private VideoCategorySection videoCategorySection;
    private SelctedAction selctedAction;
    private Intent intent;
    /**
     * Count from the first request, kept as text and passed unchanged as the second request's
     * first argument.
     */
    private String count;
    private String type;
    private LoadingDialog loadDialog;
    private List<VideoCategoryInfo.DataBean.ListBean> listInfo = new ArrayList<>();
    /**
     * True until the first pull-to-refresh; initSection uses it to choose between creating the
     * section and refilling the existing one.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_category_activity);
        showToolbar();
        ButterKnife.bind(this);
        // Dismissed by whichever callback ends the load, on success or failure.
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        selctedAction = dataManger.getSelctedAction();
        LoadData();

    }


    private void LoadData() {
        // Read on every load, refreshes included; getStringExtra returns null when the extra is
        // absent, and that null is passed on as is.
        type = getIntent().getStringExtra("type");
        selctedAction.VideoCategorylist("1", "1", type, new SelctedAction.VideoCategorylistDataListener() {
            @Override
            public void VideoCategorylistDataListener(VideoCategoryInfo mVideoCategorylistInfo) {
                // A reply without data ends the chain here, closing the loading dialog and the
                // refresh spinner. initSection is never reached.
                if (mVideoCategorylistInfo != null && mVideoCategorylistInfo.getData() != null) {
                    count = mVideoCategorylistInfo.getData().getCount();
                    loadAllData();
                } else {
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void loadAllData() {
        selctedAction.VideoCategorylist(count, "1", type, new SelctedAction.VideoCategorylistDataListener() {
            @Override
            public void VideoCategorylistDataListener(VideoCategoryInfo mVideoCategorylistInfo) {

                if (mVideoCategorylistInfo != null && mVideoCategorylistInfo.getData() != null) {
                    loadDialog.dismiss();
                    // Must come before getListInfo, because initSection needs the adapter made in
                    // initView.
                    initView(mVideoCategorylistInfo);
                    getListInfo(mVideoCategorylistInfo.getData().getList());
                } else {
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Clearing first replaces the old items, so a refresh does not append duplicates.
     */
    private void getListInfo(List<VideoCategoryInfo.DataBean.ListBean> list) {
        listInfo.clear();
        listInfo.addAll(list);
        initSection();
    }


    private void initSection() {
        if (isFirst) {
            // Always true, because listInfo is assigned only at its declaration and is only
            // cleared afterwards.
            if (listInfo != null) {
                videoCategorySection = new VideoCategorySection(this,
                        sectionedRecyclerViewAdapter);
                videoCategorySection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            videoCategorySection.setData(listInfo);
        }
        // With a zero-item reply no section is added, which leaves the grid empty, while the
        // spinner still stops below.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(videoCategorySection);
        }
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }


    /**
     * Runs after every successful full load, so each refresh installs a new GridLayoutManager and
     * an empty adapter and sets the toolbar title again from the reply.
     */
    private void initView(VideoCategoryInfo mVideoCategorylistInfo) {
        setToolbarTitle(mVideoCategorylistInfo.getData().getTitle());
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                LoadData();
            }
        });
    }
}
