/*
 * Shows every comment on one goods item and lets a logged-in user post a new one. onCreate binds
 * views, registers on the event bus and shows a loading dialog. LoadData then asks the shop action
 * for the comment total, and LoadAllData requests that many comments, sets up the views and hands
 * the list to a section. The same chain runs again on pull-to-refresh, on any upDataEvent posted
 * to the bus, and after a post returns code 200.
 */
package com.ixsator.webview.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.AllRepInfo;
import com.ixsator.webview.moudle.ShopCommentInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.shopping.section.AllRepSection;
import com.ixsator.webview.utils.CommentDialogListener;
import com.ixsator.webview.utils.CommentDialogUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 全部评论
 */
public class GoodsAllRepActivity extends BaseActivity {

    /**
     * Both view fields are filled by ButterKnife.bind in onCreate, so they are usable only after
     * setContentView.
     */
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private AllRepSection allRepSection;
    /**
     * True until the first pull-to-refresh; initSection uses it to choose between building a new
     * section and reusing allRepSection.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    private List<AllRepInfo.DataBean> commentListBeen = new ArrayList<>();
    private ShopAction shopAction;
    private String goods_id;
    private String uid;
    /**
     * The total from the first reply's header, kept as a string and passed as the first argument
     * of the full request.
     */
    private String count;
    private LoadingDialog loadDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_rep_goods);
        showToolbar();
        ButterKnife.bind(this);
        // Registered before any load so upDataUI can receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Dismissed only in LoadAllData, after a non-null reply.
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        shopAction = dataManger.getShopAction();
        LoadData();
    }

    private void LoadData() {

        setToolbarTitle("全部评论");
        // Read again on every load so that a post uses the current login.
        uid = PreferencesManager.getInstance(this).get("uid");
        goods_id = getIntent().getStringExtra("goods_id");
        // The first request only reads the total count; LoadAllData then fetches all comments at once
        shopAction.getAllCommetn("1", "1", goods_id, new ShopAction.AllRelListener() {
            @Override
            public void AllRelListener(AllRepInfo mAllRepInfo) {
                // A null reply ends the chain here, and no list is built.
                if (mAllRepInfo != null) {
                    count = mAllRepInfo.getHead().getCount();
                    LoadAllData();

                }
            }
        });
    }

    private void LoadAllData() {
        // Example: if the header reports "37", this call passes "37" where the first call passed
        // "1", with the same "1" and goods_id.
        shopAction.getAllCommetn(count, "1", goods_id, new ShopAction.AllRelListener() {
            @Override
            public void AllRelListener(AllRepInfo mAllRepInfo) {
                if (mAllRepInfo != null) {
                    // The views are set up here rather than in onCreate, so the adapter and
                    // refresh listener appear only once data has arrived; this repeats on each
                    // reload.
                    loadDialog.dismiss();
                    initView();
                    getListInfo(mAllRepInfo.getData());
                }
            }
        });
    }

    private void getListInfo(List<AllRepInfo.DataBean> data) {
        // Clearing before adding replaces the list rather than appending, so a reload after a post
        // does not duplicate comments.
        commentListBeen.clear();
        commentListBeen.addAll(data);
        initSection();
    }

    private void initSection() {
        // On the first load the section is built with the current adapter, action, uid and goods
        // id. Later loads remove all sections and give the existing section the new list.
        if (isFirst) {
            if (commentListBeen != null) {
                allRepSection = new AllRepSection(this, sectionedRecyclerViewAdapter, shopAction, uid, goods_id);
                allRepSection.setData(commentListBeen);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            allRepSection.setData(commentListBeen);
        }
        // An empty list adds no section, so the recycler shows nothing.
        if (commentListBeen.size() != 0)
            sectionedRecyclerViewAdapter.addSection(allRepSection);
        // Stops the spinner on every completed load, including the first, when none was showing.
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
                mIsRefreshing = true;
                // Clearing isFirst makes the next initSection reuse allRepSection instead of
                // building one.
                isFirst = false;
                LoadData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        LoadData();
    }

    @OnClick(R.id.ll_pinglun)
    public void onViewClicked() {
        // Without a login the click opens the login screen, and no dialog is shown.
        if (IsLogining.isLogining(this))
            CommentDialogUtils.shouCommentDialog(this, new CommentDialogListener() {
                @Override
                public void ok(EditText editText, AlertDialog dialog) {
                    // Only fully empty text is rejected with a prompt; text of spaces only is
                    // still sent.
                    if (!editText.getText().toString().equals("")) {
                        String c_content = editText.getText().toString();
                        shopAction.getShopCommetn(uid, goods_id, c_content, new ShopAction.ShopCommentListener() {
                            @Override
                            public void ShopCommentListener(ShopCommentInfo mShopCommentInfo) {
                                // Any non-null reply has its message toasted. Code 200 closes the
                                // dialog and reloads, code 203 opens login and leaves the dialog
                                // open, and other codes only show the message.
                                if (mShopCommentInfo == null) return;
                                ToastUtil.showToastOnce(GoodsAllRepActivity.this, mShopCommentInfo.getMessage());
                                if (mShopCommentInfo.getCode() == 200) {
                                    dialog.cancel();
                                    LoadData();
                                } else if (mShopCommentInfo.getCode() == 203) {
                                    GoToLogin();
                                }
                            }
                        });
                    } else {
                        ToastUtil.showToastOnce(GoodsAllRepActivity.this, "请输入评论");
                    }
                }

                @Override
                public void cancle(EditText editText, AlertDialog dialog) {
                    dialog.cancel();
                }
            });
        else GoToLogin();
    }

    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, MyLoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading uid here picks up a login made in MyLoginActivity, so the next post uses the new
        // id.
        uid = PreferencesManager.getInstance(this).get("uid");

    }
}
