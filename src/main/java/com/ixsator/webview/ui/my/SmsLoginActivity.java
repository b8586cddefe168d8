/*
 * Logs a user in with a phone number and an SMS code. get_auth_code requests a code through
 * LoginAction and starts a 60-second TimeCount that disables the button and shows the seconds
 * left, and text_login sends the phone and code for login. A successful login posts an "upData"
 * event, which SetUpActivity uses to switch its button label, and closes the screen.
 * dispatchTouchEvent hides the keyboard when a touch moves or lifts outside the focused field's
 * vertical band.
 */
package com.ixsator.webview.ui.my;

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
import com.ixsator.webview.moudle.AuthCodeInfo;
import com.ixsator.webview.moudle.smsLoginInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信登陆
 */

public class SmsLoginActivity extends BaseActivity {

    @Bind(R.id.ed_putPhoneNumber)
    EditText edPutPhoneNumber;
    @Bind(R.id.ed_putCode)
    EditText edPutCode;
    @Bind(R.id.get_auth_code)
    TextView getAuthCode;
    @Bind(R.id.text_login)
    TextView textLogin;
    /**
     * One timer, built in initView, serves every code request.
     */
    private TimeCount time;
    private LoginAction loginAction;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_login_activity);
        showToolbar();
        setToolbarTitle("手机登陆");
        ButterKnife.bind(this);
        loginAction = dataManger.getLoginAction();
        loadDialog = LoadingDialog.showDialog(this);
        initView();
    }

    private void initView() {
        // 60000 ms in 1000 ms steps gives one tick each second for a minute.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    @OnClick({R.id.get_auth_code, R.id.text_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_auth_code:
                if (edPutPhoneNumber.getText().toString().isEmpty()){
                    ToastUtil.showToastOnce(this,"请输入手机号码!");
                }else {
                    // The timer starts before the request returns, so the button locks on the
                    // first tick even if the request later fails.
                    time.start();
                    loadDialog.show();
                    loginAction.putAuthCode(edPutPhoneNumber.getText().toString(), new LoginAction.AuthDataListener() {
                        @Override
                        public void AuthDataListener(AuthCodeInfo mAuthCodeInfo) {
                            loadDialog.dismiss();
                            // A failed request gives null: the countdown goes on, as for a code
                            // other than 201.
                            if (mAuthCodeInfo == null) return;
                            ToastUtil.showToastOnce(SmsLoginActivity.this,mAuthCodeInfo.getMessage());
                            // Code 201 stops the countdown and enables the button at once. cancel
                            // does not call onFinish, so the label is reset here by hand.
                            if (201 == (mAuthCodeInfo.getCode())){
                                time.cancel();
                                getAuthCode.setText("获取动态密码");
                                getAuthCode.setEnabled(true);
                            }
                        }
                    });
                }
                break;
            case R.id.text_login:
                // Both fields must be non-empty; the number and the code get no format check here.
                if (!edPutPhoneNumber.getText().toString().isEmpty() && !edPutCode.getText().toString().isEmpty()){
                    loadDialog.show();
                    loginAction.smsLogin(this,edPutPhoneNumber.getText().toString(), edPutCode.getText().toString(), new LoginAction.smsDataListener() {
                        @Override
                        public void smsDataListener(smsLoginInfo msmsLoginInfo) {
                            loadDialog.dismiss();
                            // A failed request gives null and leaves the screen open.
                            if (msmsLoginInfo == null) return;
                            // Only status "1" posts the event and closes the screen; any other
                            // status just shows the server's message.
                            if (msmsLoginInfo.getData().getStatus().equals("1")){
                                ToastUtil.showToastOnce(SmsLoginActivity.this,msmsLoginInfo.getData().getMessage());
                                EventBus.getDefault().post(new upDataEvent("upData"));
                                finish();
                            }else {
                                ToastUtil.showToastOnce(SmsLoginActivity.this,msmsLoginInfo.getData().getMessage());
                            }

                        }
                    });
                }else {
                    ToastUtil.showToastOnce(this,"请输入手机号码和验证码后再登录!");
                }
                break;
        }
    }


    /**
     * Inner class, so onTick and onFinish can reach getAuthCode; it is constructed on the main
     * thread in initView, so its callbacks may update views.
     */
    class TimeCount extends CountDownTimer{

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getAuthCode.setEnabled(false);
            // millisUntilFinished / 1000 is long division, so 59500 ms remaining shows "59s".
            getAuthCode.setText("短信验证码(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            getAuthCode.setText("获取动态密码");
            getAuthCode.setEnabled(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取当前获得焦点的View
        View v =this.getCurrentFocus();
        // Only move or lift events on a focused EditText that is not a WebView class are checked;
        // other touches and views pass straight through.
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP ||
                ev.getAction() == MotionEvent.ACTION_MOVE) &&
                (v instanceof EditText)
                && !v.getClass().getName().startsWith("android.webkit.")) {//判断是否是webView
            int[] scrCoords = new int[2];
            //获取当前控件的位置
            v.getLocationOnScreen(scrCoords);
            //获取触摸的X,Y坐标
            float x = ev.getRawX() + v.getLeft() - scrCoords[0];
            float y = ev.getRawY() + v.getTop() - scrCoords[1];
            if (y < v.getTop() || y > v.getBottom()) {
                // Either field may hold the keyboard, so both are asked to hide it.
                closeInputMethod(edPutPhoneNumber);
                closeInputMethod(edPutCode);
            }
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(ev);
    }

    public void closeInputMethod(EditText editText){
        try {
            // Any exception while hiding is ignored, so touch dispatch continues.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);//收起键盘
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
