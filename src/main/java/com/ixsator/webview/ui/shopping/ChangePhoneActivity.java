/*
 * Handles changing the bound phone number. Tapping send with a non-empty number starts a 60-second
 * countdown on the send view, shows the loading dialog and asks LoginAction to send a verification
 * code to that number. The callback dismisses the dialog and toasts the server message. TimeCount
 * keeps the send view disabled and shows the remaining seconds until it finishes or is cancelled.
 */
package com.ixsator.webview.ui.shopping;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.LoginAction;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.AuthCodeInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;

/**
 * 更换手机号绑定
 */
public class ChangePhoneActivity extends BaseActivity {


    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.text_sent)
    TextView textSent;
    @Bind(R.id.ed_ma)
    EditText edMa;
    @Bind(R.id.text_save)
    TextView textSave;
    /**
     * The timer is created once in initView and the same instance is reused: it is started on
     * every send and cancelled when the reply code is 201.
     */
    private TimeCount time;
    private MyAction myAction;
    private LoginAction loginAction;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        showToolbar();
        setToolbarTitle("手机绑定");
        ButterKnife.bind(this);
        myAction = dataManger.getMyAction();
        loginAction = dataManger.getLoginAction();
        // The dialog is shown when a send begins and dismissed in the request callback.
        loadDialog = LoadingDialog.showDialog(this);
        initView();
    }

    private void initView() {
        // The timer runs 60000 ms in 1000 ms steps. Integer division of the remaining time gives
        // the label, so a tick with 42500 ms left shows 请稍后(42s).
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.text_sent, R.id.text_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_sent:
                // An empty number is rejected with a toast before any timer or request starts. The
                // only check made is for emptiness.
                if (phone.getText().toString().isEmpty()) {
                    ToastUtil.showToastOnce(ChangePhoneActivity.this, "请输入手机号码!");
                } else {
                    // The countdown starts before the request returns, so the send view is locked
                    // while the code request is still pending.
                    time.start();
                    loadDialog.show();
                    loginAction.putAuthCode(phone.getText().toString(), new LoginAction.AuthDataListener() {
                        @Override
                        public void AuthDataListener(AuthCodeInfo mAuthCodeInfo) {
                            loadDialog.dismiss();
                            // A null result only dismisses the dialog. The countdown keeps running
                            // and send stays disabled until onFinish.
                            if (mAuthCodeInfo == null) return;
                            ToastUtil.showToastOnce(ChangePhoneActivity.this, mAuthCodeInfo.getMessage());
                            // Only reply code 201 cancels the countdown early and restores the
                            // label so the user can send again. Any other code leaves the
                            // countdown running.
                            if (201 == mAuthCodeInfo.getCode()) {
                                time.cancel();
                                textSent.setText("发送验证码");
                                textSent.setEnabled(true);
                            }
                        }
                    });
                }
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            textSent.setText("发送验证码");
            textSent.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The view is disabled on every tick, so only onFinish and the 201 branch re-enable
            // it.
            textSent.setEnabled(false);
            textSent.setText("请稍后(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
