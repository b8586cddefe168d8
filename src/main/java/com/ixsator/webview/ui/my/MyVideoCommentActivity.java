/*
 * Shows the MyVideoCommentInfo entries for the uid stored in preferences, or a no-list text when
 * there are none. As in the collection screen, LoadData first requests with "1" to check for
 * entries and read the count from the response head, and LoadAllData then requests with that
 * count. getListInfo and initSection then fill the sectioned adapter. The comment section gets
 * myAction and uid so it can issue deletes, and its delete callback reloads the list through
 * LoadData. Code 203 redirects to MyLoginActivity, and pull-to-refresh clears isFirst before
 * reloading.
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
import com.ixsator.webview.moudle.MyDeleteCommentInfo;
import com.ixsator.webview.moudle.MyVideoCommentInfo;
import com.ixsator.webview.ui.my.section.MyVideoCommentSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频评论页面
 */
public class MyVideoCommentActivity extends BaseActivity {
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;
    private LoadingDialog loadDialog;

    /**
     * Created on the first load and reused afterwards; it issues deletes with myAction and uid and
     * reports them through CommentDeleteListener.
     */
    private MyVideoCommentSection commentSection;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private MyAction myAction;

    //获取UID
    String uid="";

    /**
     * Cleared only by pull-to-refresh; it decides whether initSection builds a new section or
     * refills the existing one.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    /**
     * Taken from the response head rather than the data list; for example, a head count of "5"
     * makes LoadAllData request with "5".
     */
    private String count;
    private List<MyVideoCommentInfo.DataBean> listInfo = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video_comment);
        showToolbar();
        setToolbarTitle("视频评论");
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        myAction = dataManger.getMyAction();
        LoadData();
    }

    /**
     * A 200 response with entries keeps the dialog up and chains to LoadAllData, while an empty
     * list shows the no-list text. A null response or a code other than 200 and 203 dismisses the
     * dialog and stops the spinner.
     */
    private void LoadData(){
        //读取sp中的uid
        uid= PreferencesManager.getInstance(this).get("uid");
        myAction.GetMyVideoCommentInfo("1", "1",uid,new MyAction.MyViedeoCommentListener() {
            @Override
            public void MyViedeoCommentListener(MyVideoCommentInfo mMyVideocommentInfo) {
                if (mMyVideocommentInfo != null && mMyVideocommentInfo.getCode()==200){
                    if (mMyVideocommentInfo!=null) {
                        if (mMyVideocommentInfo.getData().size()!=0){
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            text_noList.setVisibility(View.GONE);
                            count=mMyVideocommentInfo.getHead().getCount();
                            LoadAllData();
                        }
                        else {
                            loadDialog.dismiss();
                            mRefreshLayout.setVisibility(View.GONE);
                            text_noList.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else if (mMyVideocommentInfo != null && mMyVideocommentInfo.getCode()==203){
                    ToastUtil.showToastOnce(MyVideoCommentActivity.this,mMyVideocommentInfo.getMessage());
                    Intent intent = new Intent();
                    intent.setClass(MyVideoCommentActivity.this, MyLoginActivity.class);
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
     * Rebuilds the adapter through initView before getListInfo, because initSection adds sections
     * to sectionedRecyclerViewAdapter. A null response only dismisses the dialog.
     */
    private void LoadAllData(){
        myAction.GetMyVideoCommentInfo(count, "1",uid, new MyAction.MyViedeoCommentListener() {
            @Override
            public void MyViedeoCommentListener(MyVideoCommentInfo mMyVideocommentInfo) {
                loadDialog.dismiss();
                if (mMyVideocommentInfo!=null) {
                initView();
                getListInfo(mMyVideocommentInfo.getData());}
            }
        });

    }

    private void getListInfo(List<MyVideoCommentInfo.DataBean> data) {
        listInfo.clear();
        listInfo.addAll(data);
        initSection();
    }

    /**
     * The section is added only when listInfo has entries, so an empty result leaves the list
     * blank.
     */
    private void initSection() {
        if (isFirst) {
            if (listInfo != null) {
                commentSection = new MyVideoCommentSection(this, sectionedRecyclerViewAdapter,myAction,uid);
                commentSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            commentSection.setData(listInfo);
        }

        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(commentSection);
        }

        // Registered on every initSection pass. A successful delete toasts the server's data text
        // and reruns LoadData. Since isFirst stays true unless a refresh happened, that reload
        // still takes the first-load branch and builds a new section.
        commentSection.getListener(new MyVideoCommentSection.CommentDeleteListener() {
            @Override
            public void CommentImgHideListener(MyDeleteCommentInfo mMyDeleteCommentInfo) {
                ToastUtil.showToastOnce(MyVideoCommentActivity.this,mMyDeleteCommentInfo.getData());
                LoadData();
            }
        });

        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    /**
     * Each call installs a fresh layout manager and adapter, and the refresh listener clears
     * isFirst before starting LoadData.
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
}
