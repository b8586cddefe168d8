/*
 * Shows the MyVideocollectionInfo list for the uid stored in preferences, or a no-list text when
 * it is empty. Loading is two chained MyAction requests: LoadData asks with "1" to learn whether
 * items exist and the server's count, then LoadAllData asks again with that count. getListInfo
 * copies the result into listInfo, and initSection places it in the sectioned adapter. Code 203
 * sends the user to MyLoginActivity, and pull-to-refresh clears isFirst and reruns the whole
 * chain.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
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
import com.ixsator.webview.moudle.MyVideocollectionInfo;
import com.ixsator.webview.ui.my.section.MyVideoCollectionSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的视频收藏页面
 */
public class MyVideoCollectionActivity extends BaseActivity {
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;

    /**
     * Shown in onCreate and dismissed by whichever callback ends the load chain.
     */
    private LoadingDialog loadDialog;
    private MyVideoCollectionSection collectionSection;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private MyAction myAction;

    /**
     * True until the first pull-to-refresh; initSection uses it to choose between creating the
     * section and reusing the existing one.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    /**
     * Count string from the first response, sent as the first argument of the follow-up request;
     * for example, a reported count of "12" makes LoadAllData request with "12" instead of "1".
     */
    private String count;
    //获取UID
    String uid="";
    private List<MyVideocollectionInfo.DataBean.ListBean> listInfo = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video_collection);
        showToolbar();
        setToolbarTitle("视频收藏");
        ButterKnife.bind(this);
        myAction=dataManger.getMyAction();
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        LoadData();
    }

    /**
     * Reads uid again on every call, so a refresh uses the current preference value. A 200
     * response with items shows the list area and moves on to LoadAllData with the dialog still
     * up. A 200 with an empty list shows the no-list text. A null response or any other code
     * except 203 only dismisses the dialog and stops the spinner.
     */
    private void LoadData(){
        //读取sp中的uid
        uid= PreferencesManager.getInstance(this).get("uid");
        myAction.GetMyVideoCollectionInfo("1", "1",uid,new MyAction.MyViedeoCollectionListener() {
            @Override
            public void MyViedeoCollectionListener(MyVideocollectionInfo mMyVideocollectionInfo) {
                if (mMyVideocollectionInfo != null && mMyVideocollectionInfo.getCode()==200){
                    if (mMyVideocollectionInfo.getData().getList().size()!=0){
                        count= mMyVideocollectionInfo.getData().getCount();
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        text_noList.setVisibility(View.GONE);
                    LoadAllData();
                    }
                    else {
                        loadDialog.dismiss();
                        mRefreshLayout.setVisibility(View.GONE);
                        text_noList.setVisibility(View.VISIBLE);
                    }
                }
                else if (mMyVideocollectionInfo != null && mMyVideocollectionInfo.getCode()==203){
                    loadDialog.dismiss();
                    ToastUtil.showToastOnce(MyVideoCollectionActivity.this,mMyVideocollectionInfo.getMessage());
                    Intent intent = new Intent();
                    intent.setClass(MyVideoCollectionActivity.this, MyLoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                    mIsRefreshing = false;
                }
            }
        });
    }

    /**
     * Runs only after LoadData saw a non-empty list. The dialog and spinner are stopped before the
     * null check, so a failed second request still clears them. initView must come before
     * getListInfo because initSection needs sectionedRecyclerViewAdapter set.
     */
    private void LoadAllData(){
        myAction.GetMyVideoCollectionInfo(count, "1",uid,new MyAction.MyViedeoCollectionListener() {
            @Override
            public void MyViedeoCollectionListener(MyVideocollectionInfo mMyVideocollectionInfo) {
                loadDialog.dismiss();
                mRefreshLayout.setRefreshing(false);
                mIsRefreshing = false;
                if (mMyVideocollectionInfo != null && mMyVideocollectionInfo.getData() != null) {
                    loadDialog.dismiss();
                    initView();
                    getListInfo(mMyVideocollectionInfo.getData().getList());
                }
            }
        });
    }
    /**
     * Installs a new layout manager and a new adapter on every successful full load; the refresh
     * listener clears isFirst so later loads take the reuse branch.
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
                LoadData();
            }
        });
    }

    private void getListInfo(List<MyVideocollectionInfo.DataBean.ListBean> list) {
        listInfo.clear();
        listInfo.addAll(list);
        initSection();
    }

    /**
     * On the first load a section is built over the current adapter; later, the adapter's sections
     * are removed and the kept section receives the new list. The section is added only when
     * listInfo has items, so an empty result leaves the adapter with no section.
     */
    private void initSection() {
        if (isFirst) {
            if (listInfo != null) {
                collectionSection = new MyVideoCollectionSection(this, sectionedRecyclerViewAdapter);
                collectionSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            collectionSection.setData(listInfo);
        }

        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(collectionSection);
        }
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }
}
