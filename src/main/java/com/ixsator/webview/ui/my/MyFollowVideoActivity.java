/*
 * Lists the videos the signed-in user follows in a sectioned RecyclerView with pull-to-refresh.
 * LoadData calls GetFollowInfo with "1", "1" and the stored uid, then reads the total from the
 * reply head. LoadAllData repeats the call with that total as the first argument to fetch the
 * list. The list is copied into listInfo and shown through a single MyFollowSection, and a refresh
 * gesture reruns both calls. A reply with code 203 sends the user to the login screen instead.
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
import com.ixsator.webview.moudle.MyFollowVideoInfo;
import com.ixsator.webview.ui.my.section.MyFollowSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFollowVideoActivity extends BaseActivity {

    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;

    private MyAction myAction;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private LoadingDialog loadDialog;
    /**
     * Holds the total from the first request's head as text and passes it unchanged to the second
     * request.
     */
    private String count;
    /**
     * Reread from preferences on each LoadData, so a refresh picks up the uid stored at that
     * moment.
     */
    String uid="";

    private MyFollowSection myFollowSection;
    private boolean mIsRefreshing;
    /**
     * Stays true until the first refresh gesture. It decides whether initSection builds a new
     * section or reuses the existing one.
     */
    private boolean isFirst=true;
    private List<MyFollowVideoInfo.DataBean> listInfo = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video_comment);
        showToolbar();
        setToolbarTitle("关注视频");
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();

        myAction = dataManger.getMyAction();
        LoadData();
    }

    private void LoadData() {
        uid = PreferencesManager.getInstance(this).get("uid");
        myAction.GetFollowInfo("1", "1",uid, new MyAction.MyFollowListener() {
            @Override
            public void MyFollowListener(MyFollowVideoInfo mMyFollowVideoInfo) {
                // Only a 200 reply goes on to the second request, and the dialog stays up until
                // LoadAllData's reply dismisses it.
                if (mMyFollowVideoInfo != null && mMyFollowVideoInfo.getCode()==200){
                    if (mMyFollowVideoInfo != null) {
                        // An empty result leaves the visibility of the list and of the empty-text
                        // view as it was.
                        if (mMyFollowVideoInfo.getData().size()!=0){
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            text_noList.setVisibility(View.GONE);
                        }
                        count = mMyFollowVideoInfo.getHead().getCount();
                        LoadAllData();
                    }else {
                        mRefreshLayout.setVisibility(View.GONE);
                        text_noList.setVisibility(View.VISIBLE);
                    }
                }else if (mMyFollowVideoInfo != null && mMyFollowVideoInfo.getCode()==203){
                    ToastUtil.showToastOnce(MyFollowVideoActivity.this,mMyFollowVideoInfo.getMessage());
                    Intent intent = new Intent();
                    intent.setClass(MyFollowVideoActivity.this,MyLoginActivity.class);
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

    private void LoadAllData() {
        myAction.GetFollowInfo(count, "1",uid, new MyAction.MyFollowListener() {
            @Override
            public void MyFollowListener(MyFollowVideoInfo mMyFollowVideoInfo) {
                loadDialog.dismiss();
                // initView runs on every non-null reply, so each load installs a new adapter and
                // refresh listener before the data is set.
                if (mMyFollowVideoInfo != null) {
                    initView();
                    getListInfo(mMyFollowVideoInfo.getData());
                }
            }
        });
    }

    private void getListInfo(List<MyFollowVideoInfo.DataBean> data) {
        // listInfo is refilled in place rather than reassigned.
        listInfo.clear();
        listInfo.addAll(data);
        initSection();
    }

    private void initSection() {
        // On the first load, a section is built around the adapter current at that time. After a
        // refresh, the adapter's sections are cleared and the existing section gets the new data.
        if (isFirst) {
            if (listInfo != null) {
                myFollowSection = new MyFollowSection(MyFollowVideoActivity.this,sectionedRecyclerViewAdapter);
                myFollowSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            myFollowSection.setData(listInfo);

        }
        // The section is added only when there are items, so an empty list leaves the adapter with
        // no sections.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(myFollowSection);
        }
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }


    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isFirst makes the next initSection reuse myFollowSection instead of
                // creating a new one.
                mIsRefreshing = true;
                isFirst = false;
                LoadData();
            }
        });
    }


}
