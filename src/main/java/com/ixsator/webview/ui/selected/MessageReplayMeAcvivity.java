/*
 * Lists replies addressed to the current user. LoadData calls FindAction.MessageReplyme with "1"
 * as the first argument to read the total from the response head. LoadAllData then asks again with
 * that total, so one response holds every reply. A successful second response installs a new
 * adapter through initView and puts the list into a single MessageReplyMeSection. A null response
 * at either step shows the no-replies text instead of the list.
 */
package com.ixsator.webview.ui.selected;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.FindAction;
import com.ixsator.webview.moudle.MessageReplyMeInfo;
import com.ixsator.webview.ui.selected.section.MessageReplyMeSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageReplayMeAcvivity extends BaseActivity {


    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Becomes false at the first swipe refresh. Until then initSection builds a new section;
     * afterwards it refills the existing one.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;

    private List<MessageReplyMeInfo.DataBean> listInfo = new ArrayList<>();

    private MessageReplyMeSection messageReplyMeSection;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private FindAction findAction;
    private LoadingDialog loadDialog;
    String uid = "";
    @Bind(R.id.text_noList)
    TextView text_noList;
    @Bind(R.id.ll_haveList)
    LinearLayout ll_haveList;
    private String count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_replayme_activity);
        showToolbar();
        setToolbarTitle("回复我的");
        ButterKnife.bind(this);

        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();

        findAction = dataManger.getFindAction();

        LoadData();

    }

    private void LoadData() {
        // Read again on every load, so both requests use the uid currently stored in preferences.
        uid = PreferencesManager.getInstance(this).get("uid");


        findAction.MessageReplyme("1", "1", uid, new FindAction.ReplyMeDataListener() {
            @Override
            public void ReplyMeDataListener(MessageReplyMeInfo mMessageReplyMeInfo) {
                if (mMessageReplyMeInfo != null) {
                    // Kept in a field because LoadAllData takes no arguments and reads the total
                    // from here.
                    count = mMessageReplyMeInfo.getHead().getCount();
                    LoadAllData();
                } else {
                    // After a successful first step the dialog stays open; LoadAllData dismisses
                    // it.
                    loadDialog.dismiss();
                    ll_haveList.setVisibility(View.GONE);
                    text_noList.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    private void LoadAllData() {
        findAction.MessageReplyme(count, "1", uid, new FindAction.ReplyMeDataListener() {
            @Override
            public void ReplyMeDataListener(MessageReplyMeInfo mMessageReplyMeInfo) {
                // Dismissed before the branch, so the dialog closes whether or not data arrived.
                loadDialog.dismiss();
                if (mMessageReplyMeInfo != null) {
                    // Must come before getListInfo, because initSection hands the adapter created
                    // here to the section.
                    initView();
                    getListInfo(mMessageReplyMeInfo.getData());
                    ll_haveList.setVisibility(View.VISIBLE);
                    text_noList.setVisibility(View.GONE);
                } else {
                    ll_haveList.setVisibility(View.GONE);
                    text_noList.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * listInfo is replaced rather than appended to, so a reload does not duplicate replies.
     */
    private void getListInfo(List<MessageReplyMeInfo.DataBean> data) {
        listInfo.clear();
        listInfo.addAll(data);

        initSection();
    }

    private void initSection() {

        if (isFirst) {
            if (listInfo != null) {
                messageReplyMeSection = new MessageReplyMeSection(this, sectionedRecyclerViewAdapter);
                messageReplyMeSection.setData(listInfo);


            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            messageReplyMeSection.setData(listInfo);

        }
        // With an empty list no section is added, yet LoadAllData still shows ll_haveList rather
        // than text_noList.
        if (listInfo.size() != 0)
            sectionedRecyclerViewAdapter.addSection(messageReplyMeSection);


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
                isFirst = false;
                LoadData();
            }
        });
    }

    /**
     * onResume follows onCreate, so on a fresh start both call LoadData. After that, every return
     * to the foreground reloads the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoadData();

    }
}
