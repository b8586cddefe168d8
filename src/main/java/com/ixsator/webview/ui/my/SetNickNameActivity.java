/*
 * Lets the user edit a nickname and submit it. The current name arrives as the "nickName" intent
 * extra, the uid is read from preferences, and a click on the check text sends both through
 * MyAction. On success it posts an "upData" event, which SetUpActivity listens for, and closes.
 * ButterKnife.bind must run before initView, since initView touches the bound views.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.NickNameInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置昵称
 */

public class SetNickNameActivity extends BaseActivity{
    @Bind(R.id.text_check)
    TextView text_check;
    @Bind(R.id.ed_name)
    EditText ed_name;
    private MyAction myAction;
    private LoadingDialog loadDialog;
    private String uid;
    private String nickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naickname);
        showToolbar();
        setToolbarTitle("用户名");
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        myAction = dataManger.getMyAction();
        initView();
    }

    private void initView() {
        uid = PreferencesManager.getInstance(this).get("uid");
        // A missing extra gives null, which TextView.setText shows as an empty field.
        nickName = getIntent().getStringExtra("nickName");
        ed_name.setText(nickName);
        text_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is rejected; text made of spaces is sent as it is.
                if (ed_name.getText().toString().equals("")){
                    ToastUtil.showToastOnce(SetNickNameActivity.this,"请填写昵称");
                }else {
                    loadDialog.show();
                    myAction.getNickName(uid, ed_name.getText().toString(), new MyAction.NickNameListener() {
                        @Override
                        public void NickNameListener(NickNameInfo mNickNameInfo) {
                            loadDialog.dismiss();
                            // A null result leaves the screen open with no message shown.
                            if (mNickNameInfo == null) return;
                            ToastUtil.showToastOnce(SetNickNameActivity.this,mNickNameInfo.getData().getMsg());
                            // The server's message is shown whatever the code; only code 200
                            // notifies subscribers and closes the screen.
                            if (mNickNameInfo.getCode() == 200){
                                EventBus.getDefault().post(new upDataEvent("upData"));
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }
}
