/*
 * Shows the message hub. initView reads the MsgNumInfo extra "masNum" and shows unread badges for
 * system messages and customer-service chat. onViewClicked opens the replies, system-message or
 * chat screen for the tapped row. Opening a row that has a badge first hides and blanks that
 * badge.
 */
package com.ixsator.webview.ui.selected;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.FindAction;
import com.ixsator.webview.moudle.MsgNumInfo;
import com.ixsator.webview.ui.my.SystemMessageActivity;

public class MessageActivity extends BaseActivity {
    private FindAction findAction;
    @Bind(R.id.ll_replayMy)
    LinearLayout llReplayMy;
    @Bind(R.id.ll_system)
    RelativeLayout llSystem;
    @Bind(R.id.ll_interaction)
    RelativeLayout llInteraction;
    @Bind(R.id.text_msgCount)
    TextView text_msgCount;
    private MsgNumInfo masNum;
    @Bind(R.id.text_msgkefu)
    TextView text_msgkefu;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        findAction = dataManger.getFindAction();
        initView();

    }

    private void initView() {
        // Assumes the launching intent carries this extra, because getData() is called on it
        // without a null check.
        masNum = (MsgNumInfo) getIntent().getSerializableExtra("masNum");
        showToolbar();
        setToolbarTitle("消息");
        // The tabs pass an empty MsgNumInfo until their count request has come back: no badges yet.
        if (masNum.getData() == null) {
            return;
        }
        // Counts arrive as strings. Any value other than "0" is shown as is: "5" makes the badge
        // visible with the text 5, while "0" leaves the badge in its layout state.
        if (!masNum.getData().getSystem().equals("0")) {
            text_msgCount.setVisibility(View.VISIBLE);
            text_msgCount.setText(masNum.getData().getSystem());
        }
        if (!masNum.getData().getCustom().equals("0")) {
            text_msgkefu.setVisibility(View.VISIBLE);
            text_msgkefu.setText(masNum.getData().getCustom());
        }
    }


    @OnClick({R.id.ll_replayMy, R.id.ll_system, R.id.ll_interaction})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // A fresh Intent is built for each click, and only the target class differs between the
        // three rows.
        switch (view.getId()) {
            case R.id.ll_replayMy:
                //回复我的
                intent.setClass(this, MessageReplayMeAcvivity.class);
                startActivity(intent);
                break;
            case R.id.ll_system:
                //系统消息
                text_msgCount.setVisibility(View.GONE);
                text_msgCount.setText("");
                intent.setClass(this, SystemMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_interaction:
                //客服
                text_msgkefu.setVisibility(View.GONE);
                text_msgkefu.setText("");
                intent.setClass(this, ChatActivity.class);
                startActivity(intent);
                break;
        }
    }
}
