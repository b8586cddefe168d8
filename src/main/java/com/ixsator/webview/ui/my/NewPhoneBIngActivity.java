/*
 * Screen for binding a new phone number to the current user. One button requests a verification
 * code for the typed number and starts a 60-second countdown that locks the button. The other
 * button sends the number, the code and the stored uid to MyAction.getBindtel. On a 200 reply it
 * posts an upDataEvent carrying the new number on the default EventBus and closes. initView sets
 * up both click listeners at the end of onCreate, after ButterKnife has bound the views and the
 * actions have been fetched.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.LoginAction;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.AuthCodeInfo;
import com.ixsator.webview.moudle.BindtelInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import org.greenrobot.eventbus.EventBus;

public class NewPhoneBIngActivity extends BaseActivity {

    @Bind(R.id.ed_phone)
    EditText ed_phone;
    @Bind(R.id.ed_code)
    EditText ed_code;
    @Bind(R.id.text_sent)
    TextView text_sent;
    @Bind(R.id.text_check)
    TextView text_check;

    private String uid;
    /**
     * A single countdown shared by the send-click path and the code reply; a 201 reply cancels it
     * early.
     */
    private TimeCount time;
    private LoadingDialog loadDialog;
    private LoginAction loginAction;
    private MyAction myAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newphonebing);
        showToolbar();
        setToolbarTitle("绑定新手机");
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        loginAction = dataManger.getLoginAction();
        myAction = dataManger.getMyAction();
        initView();
    }

    private void initView() {
        uid = PreferencesManager.getInstance(this).get("uid");
        // 60000 ms in steps of 1000 ms: onTick runs about once a second with the time left, and
        // onFinish restores the button when the time runs out.
        time = new TimeCount(60000, 1000);
        text_sent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = ed_phone.getText().toString();
                // Only an empty field is rejected; any other text is sent as typed, whatever its
                // format.
                if (phone.equals("")){
                    ToastUtil.showToastOnce(NewPhoneBIngActivity.this, "请输入电话号码");
                }else {
                    // The countdown starts before the request, so the button stays locked even if
                    // the request later returns null.
                    time.start();
                    loadDialog.show();
                    loginAction.putAuthCode(phone, new LoginAction.AuthDataListener() {
                        @Override
                        public void AuthDataListener(AuthCodeInfo mAuthCodeInfo) {
                            if (mAuthCodeInfo == null) {
                                loadDialog.dismiss();
                                return;
                            }
                            ToastUtil.showToastOnce(NewPhoneBIngActivity.this, mAuthCodeInfo.getMessage());
                            loadDialog.dismiss();
                            // Code 201 ends the countdown at once and re-enables the button so the
                            // user can ask again. Any other code lets the countdown run on.
                            if (201 == mAuthCodeInfo.getCode()) {
                                time.cancel();
                                text_sent.setText("获取验证码");
                                text_sent.setEnabled(true);
                            }
                        }
                    });
                }
            }
        });

        text_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = ed_phone.getText().toString();
                String code = ed_code.getText().toString();
                if (phone.equals("") || code.equals("")){
                    ToastUtil.showToastOnce(NewPhoneBIngActivity.this, "请输入手机号码或验证码");
                }else {
                    myAction.getBindtel(phone, code, uid, new MyAction.BindtelListener() {
                        @Override
                        public void BindtelListener(BindtelInfo mBindtelInfo) {
                            // A null reply returns without showing any message.
                            if (mBindtelInfo == null) return;
                            ToastUtil.showToastOnce(NewPhoneBIngActivity.this, mBindtelInfo.getMessage());
                            // Only code 200 counts as success. The number captured at click time
                            // is posted to EventBus subscribers, and then this screen closes.
                            if (mBindtelInfo.getCode() == 200){
                                EventBus.getDefault().post(new upDataEvent(phone));
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * CountDownTimer that drives text_sent. Each tick disables the button and shows the whole
     * seconds left (millisUntilFinished / 1000); onFinish restores the label and enables the
     * button.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            text_sent.setEnabled(false);
            text_sent.setText("请稍后(" + millisUntilFinished / 1000 + "s)");// 设置按钮文字
        }

        @Override
        public void onFinish() {
            text_sent.setText("获取验证码");
            text_sent.setEnabled(true);
        }

    }
}
