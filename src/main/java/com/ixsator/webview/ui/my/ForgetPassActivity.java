/*
 * Resets a forgotten password in two steps. The code label sends the phone number to request an
 * SMS code and starts a 60-second countdown that keeps the label disabled. The confirm label
 * checks that all four fields are filled, sends the stored user id, phone, code and both
 * passwords, and closes the screen when the reply code is 200. The loading dialog is shown before
 * each request and dismissed first thing in its callback, and touches outside the focused field's
 * vertical bounds hide the keyboard.
 */
package com.ixsator.webview.ui.my;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.ixsator.webview.moudle.UpPassInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;

/**
 * 忘记密码
 */
public class ForgetPassActivity extends BaseActivity {

    @Bind(R.id.ed_phone)
    EditText ed_phone;
    @Bind(R.id.ed_code)
    EditText ed_code;
    @Bind(R.id.text_setCode)
    TextView text_setCode;
    @Bind(R.id.ed_firstPass)
    EditText ed_firstPass;
    @Bind(R.id.ed_secodPass)
    EditText ed_secodPass;
    @Bind(R.id.text_sure)
    TextView text_sure;

    private MyAction myAction;
    private LoginAction loginAction;
    private LoadingDialog loadDialog;
    private String uid;
    /**
     * One timer serves every code request. Its onTick keeps the label disabled, so further
     * requests wait for onFinish or for a 201 reply to re-enable it.
     */
    private TimeCount time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpass);
        showToolbar();
        setToolbarTitle("忘记密码");
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        myAction = dataManger.getMyAction();
        loginAction = dataManger.getLoginAction();
        initView();
    }

    private void initView() {
        uid = PreferencesManager.getInstance(this).get("uid");
        // A one-minute countdown that updates the label once per second.
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.text_sure, R.id.text_setCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_sure:
                // Checks run top to bottom, so only the first empty field is reported. The two
                // passwords go to the server as typed, and its reply decides the result.
                if (ed_phone.getText().toString().equals("")) {
                    ToastUtil.showToastOnce(this, "请输入手机号码");
                } else if (ed_code.getText().toString().equals("")) {
                    ToastUtil.showToastOnce(this, "请输入验证码");
                } else if (ed_firstPass.getText().toString().equals("")) {
                    ToastUtil.showToastOnce(this, "请输入新密码");
                } else if (ed_secodPass.getText().toString().equals("")) {
                    ToastUtil.showToastOnce(this, "请再次确认新密码");
                } else {
                    loadDialog.show();
                    myAction.getUpPassInfo(uid, ed_phone.getText().toString(), ed_code.getText().toString(), ed_firstPass.getText().toString(),
                            ed_secodPass.getText().toString(), new MyAction.UpPassListener() {
                                @Override
                                public void UpPassListener(UpPassInfo mUpPassInfo) {
                                    loadDialog.dismiss();
                                    // A null reply ends here with the dialog closed and no message
                                    // shown.
                                    if (mUpPassInfo == null) return;
                                    // The server message is shown whatever the code; only code
                                    // 200 closes the screen.
                                    ToastUtil.showToastOnce(ForgetPassActivity.this, mUpPassInfo.getMessage());
                                    if (mUpPassInfo.getCode() == 200) {
                                        finish();
                                    }
                                }
                            });
                }
                break;
            case R.id.text_setCode:
                if (ed_phone.getText().toString().isEmpty()) {
                    ToastUtil.showToastOnce(this, "请输入手机号码!");
                } else {
                    // The countdown starts before the request is sent, so the label stays locked
                    // even while the app waits for the reply.
                    time.start();
                    loadDialog.show();
                    loginAction.putAuthCode(ed_phone.getText().toString(), new LoginAction.AuthDataListener() {
                        @Override
                        public void AuthDataListener(AuthCodeInfo mAuthCodeInfo) {
                            loadDialog.dismiss();
                            if (mAuthCodeInfo == null) return;
                            ToastUtil.showToastOnce(ForgetPassActivity.this, mAuthCodeInfo.getMessage());
                            // Reply code 201 stops the countdown early and restores the label so
                            // the user can ask again at once; any other code lets the countdown
                            // run out.
                            if (201 == mAuthCodeInfo.getCode()) {
                                time.cancel();
                                text_setCode.setText("获取验证码");
                                text_setCode.setEnabled(true);
                            }
                        }
                    });
                }
                break;
        }
    }

    //计时器
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            text_setCode.setEnabled(false);
            // Integer division drops the fraction: with 59400 ms left the label reads 短信验证码(59s).
            text_setCode.setText("短信验证码(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            text_setCode.setText("获取验证码");
            text_setCode.setEnabled(true);
        }
    }

    /**
     * Hides the soft keyboard of the window that holds et. Any exception, such as a null input
     * method manager, is ignored.
     */
    public void closeInputMethod(EditText et) {
        try {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        } catch (Exception e) {

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-up and move events are checked; presses pass through untouched.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) {
            View v = getCurrentFocus();
            if (v != null) {
                if (v instanceof EditText &&
                        !v.getClass().getName().startsWith("android.webkit.")) {
                    int scrcoords[] = new int[2];
                    //获取现在拥有焦点的控件view的位置，即四个角的坐标
                    v.getLocationOnScreen(scrcoords);
                    // Maps the raw touch point into the coordinate space of the focused view's
                    // parent. Example: a field at screen y 300 with top 100 and a touch at raw y
                    // 250 gives y = 250 + 100 - 300 = 50, which is above the top, so the keyboard
                    // closes.
                    float x = ev.getRawX() + v.getLeft() - scrcoords[0];
                    float y = ev.getRawY() + v.getTop() - scrcoords[1];
                    //触摸点在拥有焦点的view上下范围之外时关闭输入法
                    if (y < v.getTop() || y > v.getBottom()) {
                        // All four fields are passed, so the keyboard hides whichever one holds
                        // focus.
                        closeInputMethod(ed_phone);
                        closeInputMethod(ed_code);
                        closeInputMethod(ed_firstPass);
                        closeInputMethod(ed_secodPass);
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);

    }

}
