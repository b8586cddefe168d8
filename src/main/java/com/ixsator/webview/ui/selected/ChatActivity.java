/*
 * Shows the customer-service message thread in a pull-to-refresh list and lets a logged-in user
 * post to it. Each load is two getChat calls: LoadData reads head.count, and loadAllData passes
 * that count back as the first argument. initView then installs a fresh adapter before getListInfo
 * and initSection fill the ChatSection. Pull-to-refresh and a successful send both rerun LoadData,
 * and isFirst decides whether initSection creates the section or refills it. The loading dialog is
 * dismissed on every outcome except the 203 redirect, which finishes the activity.
 */
package com.ixsator.webview.ui.selected;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.FindAction;
import com.ixsator.webview.moudle.AddKeFuMsgInfo;
import com.ixsator.webview.moudle.ChatInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.selected.section.ChatSection;
import com.ixsator.webview.utils.ChangeExpressionUtil;
import com.ixsator.webview.utils.CommentDialogListener;
import com.ixsator.webview.utils.CommentDialogUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity {
    private FindAction findAction;
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_noList)
    TextView text_noList;
    @Bind(R.id.text_chat)
    TextView text_chat;
    /**
     * True until the first pull-to-refresh; while true, initSection builds a new ChatSection,
     * including on reloads after a send.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    /**
     * Total message count as text, from the first response's head; set before loadAllData runs.
     */
    private String count;
    private List<ChatInfo.DataBean> listInfo = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private ChatSection chatSection;
    private LoadingDialog loadDialog;
    /**
     * Reread from preferences at the start of each LoadData and also sent with new messages, so a
     * login in between applies to the next load.
     */
    private String uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        showToolbar();
        setToolbarTitle("车瘾客服");
        ButterKnife.bind(this);
        loadDialog=LoadingDialog.showDialog(this);
        findAction = dataManger.getFindAction();
        PreferencesManager.getInstance(this).get("uid");
        LoadData();
    }
    // The first request only reads the total count; loadAllData then fetches all messages at once.
    private void LoadData() {
        uid=PreferencesManager.getInstance(this).get("uid");
        findAction.getChat("1", "1",uid,new FindAction.chatListener() {

            @Override
            public void chatListener(ChatInfo mChatInfo) {
                // Code 203 opens login and finishes this activity. A 200 with no data shows the
                // empty-list text instead of the list. A failed request or any other code ends the
                // loading.
                if(mChatInfo!=null&&mChatInfo.getCode()==200){
                    if(mChatInfo.getData().size()!=0){
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        text_noList.setVisibility(View.GONE);
                        count = mChatInfo.getHead().getCount();
                        loadAllData();
                    }else{
                        loadDialog.dismiss();
                        mRefreshLayout.setVisibility(View.GONE);
                        text_noList.setVisibility(View.VISIBLE);
                    }
                }else if(mChatInfo!=null&&mChatInfo.getCode()==203){
                    ToastUtil.showToastOnce(ChatActivity.this,mChatInfo.getMessage());
                    Intent intent = new Intent();
                    intent.setClass(ChatActivity.this,MyLoginActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                }

            }
        });
    }

    private void loadAllData() {
        // Reached only after a 200 with data, so count holds the value from that response.
        findAction.getChat(count, "1",uid,new FindAction.chatListener() {
            @Override
            public void chatListener(ChatInfo mChatInfo) {
                // Dismissed before the result is checked, so the dialog closes even when this
                // request fails or returns no data.
                loadDialog.dismiss();
                if(mChatInfo!=null&&mChatInfo.getData().size()!=0){
                    // initView must come first because initSection adds the section to the adapter
                    // it creates; a new adapter is installed on each successful load.
                    initView();
                    getListInfo(mChatInfo.getData());
                }else{
                    mRefreshLayout.setRefreshing(false);
                }

            }
        });
    }

    private void getListInfo(List<ChatInfo.DataBean> data) {
        listInfo.clear();
        listInfo.addAll(data);
        initSection();
        }

    /**
     * On a later load the old section is removed and refilled before being added again, so a
     * refresh never shows it twice. After adding it scrolls toward position listInfo.size(), e.g.
     * 12 for 12 messages.
     */
    private void initSection() {
        if (isFirst) {
            if(listInfo!=null){
                chatSection = new ChatSection(this,sectionedRecyclerViewAdapter);
                chatSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            chatSection.setData(listInfo);
        }
        if(listInfo.size()!=0){
            sectionedRecyclerViewAdapter.addSection(chatSection);
            contentRecycler.smoothScrollToPosition(listInfo.size());
        }
        // Runs on every path here, so the refresh spinner stops whether or not a section was
        // added.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    /**
     * Called on each successful full load, so it replaces the adapter and re-registers this
     * refresh listener every time.
     */
    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                // Later initSection calls then reuse chatSection instead of building a new one.
                isFirst = false;
                LoadData();
            }
        });
    }

    @OnClick(R.id.text_chat)
    public void onViewClicked() {
        // Without login the user goes straight to the login screen and no dialog opens.
        if(IsLogining.isLogining(this)){
            CommentDialogUtils.shouCommentDialog(this, new CommentDialogListener() {
                @Override
                public void ok(EditText editText, final AlertDialog dialog) {
                    // Empty input gets a toast and the dialog stays open; whitespace-only text
                    // still passes.
                    if(!editText.getText().toString().equals("")){
                        String c_content = editText.getText().toString();
                        String unicodeContent = ChangeExpressionUtil.stringToUnicode(c_content);
                        findAction.getAddKeFuMsg(unicodeContent,uid,new FindAction.AddKeFuMsgListener() {
                            @Override
                            public void AddKeFuMsgListener(AddKeFuMsgInfo mAddKeFuMsgInfo) {
                                // A failed request yields null: nothing is shown and the dialog
                                // stays open.
                                if (mAddKeFuMsgInfo == null) return;
                                ToastUtil.showToastOnce(ChatActivity.this,mAddKeFuMsgInfo.getMessage());
                                // The server message is toasted for every code. Only 200 closes
                                // the dialog and shows the loading dialog before reloading, so
                                // that LoadData's paths can dismiss it. 203 opens login and leaves
                                // this activity and the dialog in place.
                                if(mAddKeFuMsgInfo.getCode()==200){
                                    dialog.cancel();
                                    loadDialog.show();
                                    LoadData();
                                }else if(mAddKeFuMsgInfo.getCode()==203){
                                    GoToLogin();
                                }
                                }
                        });
                    }else{
                        ToastUtil.showToastOnce(ChatActivity.this,"请输入内容");
                    }
                }

                @Override
                public void cancle(EditText editText, AlertDialog dialog) {
                    dialog.cancel();
                }
            });
        }else{
            GoToLogin();
        }
    }

    /**
     * Unlike the 203 branch of LoadData, this keeps the activity open, so the user returns here
     * after logging in.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(this,MyLoginActivity.class);
        startActivity(intent);
    }
}
