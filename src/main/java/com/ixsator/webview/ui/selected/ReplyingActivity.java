/*
 * Posts a reply to a comment. The toolbar's right-hand "完成" button triggers
 * onToolbarRightButtonClicked. That method reads the video, recipient and comment ids from the
 * launching intent and sends the typed text through SelctedAction.replayerComment. The screen
 * closes only when the response code is 200; otherwise it stays open with the server's message
 * shown.
 */
package com.ixsator.webview.ui.selected;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.replayerCommentInfo;
import com.ixsator.webview.utils.ChangeExpressionUtil;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;

public class ReplyingActivity extends BaseActivity {


    @Bind(R.id.ed_text)
    EditText edText;
    private SelctedAction selctedAction;
    private LoadingDialog loadDialog;
    String uid="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replying_activity);
        showToolbar();
        // Created here but shown only once a reply is actually sent.
        loadDialog = LoadingDialog.showDialog(this);
        setToolbarTitle("回复我的");
        setToolbarRightText("完成");
        ButterKnife.bind(this);
        selctedAction = dataManger.getSelctedAction();


    }



    @Override
    protected void onToolbarRightButtonClicked(View v) {
        super.onToolbarRightButtonClicked(v);


        // uid and the intent extras are read at click time, so each send uses the uid currently
        // stored in preferences.
        uid = PreferencesManager.getInstance(this).get("uid");
        String type = "3";
        Intent intent = getIntent();
        final String videoId = intent.getStringExtra("videoId");
        final String to_uid = intent.getStringExtra("to_uid");
        String comment_id = intent.getStringExtra("comment_id");

        // Empty text never reaches the server; only a toast is shown. Text made only of spaces is
        // not empty and is sent.
        if (edText.getText().toString().isEmpty()) {
            ToastUtil.showToastOnce(this,"请输入评论");
        } else {
            loadDialog.show();
            // The typed text goes through ChangeExpressionUtil.stringToUnicode before sending, and
            // "3" is passed as the type argument.
            selctedAction.replayerComment(to_uid, uid, videoId, type, comment_id, ChangeExpressionUtil.stringToUnicode(edText.getText().toString()),new SelctedAction.replayerCommentListener() {
                @Override
                public void replayerCommentListener(replayerCommentInfo mReplayerCommentInfo) {
                    // A null response only closes the dialog, so the typed text stays in place for
                    // another try.
                    if (mReplayerCommentInfo == null) { loadDialog.dismiss(); return; }
                    ToastUtil.showToastOnce(ReplyingActivity.this,mReplayerCommentInfo.getData().getMessage());
                    loadDialog.dismiss();
                    // Any code other than 200 keeps the screen open, so the text can be edited and
                    // sent again.
                    if (mReplayerCommentInfo.getCode()==200){
                        finish();
                    }
                }
            });
        }
    }
}
