/*
 * Lists the current user's published items in a pull-to-refresh RecyclerView using two
 * MyAction.getPublished calls. LoadData passes "1" where LoadAllData later passes the count read
 * from the first reply's head. If items exist, LoadAllData fetches again and hands the data
 * through getListInfo to initSection, which puts it in a PublishedSection on a
 * SectionedRecyclerViewAdapter. An empty reply shows text_noList instead. The loading dialog
 * created in onCreate is dismissed on either path, and both refresh gestures and EventBus messages
 * rerun LoadData.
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
import com.ixsator.webview.moudle.PublishedListInfo;
import com.ixsator.webview.ui.my.section.PublishedSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishedActivity extends BaseActivity {

    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;

    private MyAction myAction;
    private LoadingDialog loadDialog;

    private PublishedSection publishedSection;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    private String count;
    private String uid;
    private List<PublishedListInfo.DataBean> listInfo =new ArrayList<>();

    /**
     * True until the first swipe refresh. While it is true, initSection builds a new
     * PublishedSection; after that it reuses the existing one.
     */
    private boolean isFirst=true;

    /**
     * Set true when a swipe refresh starts and cleared when LoadAllData's reply arrives and again
     * in initSection.
     */
    private boolean mIsRefreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodityreview);
        showToolbar();
        setToolbarTitle("已发布的");
        ButterKnife.bind(this);
        // This registration pairs with unregister in onDestroy, so upDataUI receives events only
        // between the two.
        EventBus.getDefault().register(this);
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        myAction=dataManger.getMyAction();
        LoadData();
    }

    private void LoadData() {
        // uid is read again on every load, so a change to the stored value takes effect on the
        // next refresh.
        uid= PreferencesManager.getInstance(this).get("uid");
        myAction.getPublished(uid, "1", "1", new MyAction.PublishedListListener() {
            @Override
            public void PublishedListListener(PublishedListInfo mPublishedListInfo) {
                // The reply counts as non-empty only if it is non-null and its data list is
                // non-null with at least one item. Only that case reads the head count and
                // continues to LoadAllData, and the dialog stays up until LoadAllData's reply.
                if (mPublishedListInfo != null && mPublishedListInfo.getData() != null && mPublishedListInfo.getData().size() != 0) {
                    count = mPublishedListInfo.getHead().getCount();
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
        // Sends the count taken from the first reply. For example, a head count of "12" makes this
        // request getPublished(uid, "12", "1").
        myAction.getPublished(uid, count, "1", new MyAction.PublishedListListener() {
            @Override
            public void PublishedListListener(PublishedListInfo mPublishedListInfo) {
                // The dialog and spinner are stopped before the reply is checked, so a null reply
                // still ends the loading state.
                loadDialog.dismiss();
                mRefreshLayout.setRefreshing(false);
                mIsRefreshing = false;
                if (mPublishedListInfo != null && mPublishedListInfo.getData() != null) {
                    // initView runs on every successful reply, so each load installs a fresh
                    // layout manager and SectionedRecyclerViewAdapter before initSection adds the
                    // section.
                    initView();
                    getListInfo(mPublishedListInfo.getData());
                }
            }
        });
    }

    private void getListInfo(List<PublishedListInfo.DataBean> data) {
        // listInfo is emptied and refilled in place rather than reassigned, so the same list
        // object is handed to setData each time.
        listInfo.clear();
        listInfo.addAll(data);
        initSection();
    }

    private void initSection() {
        if (isFirst) {
            if(listInfo!=null){
                publishedSection = new PublishedSection(this, sectionedRecyclerViewAdapter,myAction,loadDialog);
                publishedSection.setData(listInfo);
            }
        } else {
            // On later loads all sections are removed first, then the existing section gets the
            // new data before being re-added below.
            sectionedRecyclerViewAdapter.removeAllSections();
            publishedSection.setData(listInfo);
        }
        // The section is added only when there are items, so an empty list leaves the adapter with
        // no sections.
        if(listInfo.size()!=0){
            sectionedRecyclerViewAdapter.addSection(publishedSection);
        }
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }


    private void initView() {
        //刷新
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);

        // A refresh clears isFirst and restarts from LoadData, so the count is read again rather
        // than reused.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing=true;
                isFirst=false;
                LoadData();
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        // Only the message "genxin" triggers a reload; other upDataEvent messages are ignored.
        if(messageEvent.getMessage().equals("genxin")){
            LoadData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
