/*
 * Screen that checks the user's phone and collects the edZhifubao text and a password entered
 * twice, then moves on to CommodityReleaseActivity. onViewClicked is reached through the click
 * bindings and handles two buttons. One button requests a verification code and starts a 60-second
 * countdown on that button. The other sends uid, phone, code, the edZhifubao text and both
 * passwords to MyAction.getYanZhen; a 200 reply opens CommodityReleaseActivity and closes this
 * screen. onCreate must bind the views and create the actions, the dialog, the uid and the timer
 * before any click arrives.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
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
import com.ixsator.webview.moudle.ShouJiYanZhenInfo;
import com.ixsator.webview.ui.shopping.CommodityReleaseActivity;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;

public class PayAuthenticationActivity extends BaseActivity {


    @Bind(R.id.ed_putPhoneNumber)
    EditText edPutPhoneNumber;
    @Bind(R.id.ed_code)
    EditText edCode;
    @Bind(R.id.get_auth_code)
    TextView getAuthCode;
    @Bind(R.id.ed_zhifubao)
    EditText edZhifubao;
    @Bind(R.id.ed_pass_once)
    EditText edPassOnce;
    @Bind(R.id.ed_pass_twice)
    EditText edPassTwice;
    @Bind(R.id.text_sure)
    TextView textSure;

    /**
     * One countdown per screen. Each code request starts it, and a 201 reply from the server
     * cancels it.
     */
    private TimeCount time;
    private LoadingDialog loadDialog;
    private MyAction myAction;
    private String uid;
    private LoginAction loginAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payauthentication);
        showToolbar();
        setToolbarTitle("手机验证");
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        myAction = dataManger.getMyAction();
        loginAction = dataManger.getLoginAction();
        // uid is read once from stored preferences and sent with the verification request.
        uid = PreferencesManager.getInstance(this).get("uid");
        initView();
    }

    private void initView() {
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.text_sure, R.id.get_auth_code, R.id.ll_cheyin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_sure:
                // All five fields must be non-empty. The two passwords are not compared here; both
                // are sent as typed.
                if (edPutPhoneNumber.getText().toString().equals("") ||
                        edCode.getText().toString().equals("") ||
                        edZhifubao.getText().toString().equals("") ||
                        edPassOnce.getText().toString().equals("") ||
                        edPassTwice.getText().toString().equals("")){
                    ToastUtil.showToastOnce(this, "信息未填完整");
                }else {
                    String tel = edPutPhoneNumber.getText().toString();
                    String code = edCode.getText().toString();
                    String applyid = edZhifubao.getText().toString();
                    String pwd1 = edPassOnce.getText().toString();
                    String pwd2 = edPassTwice.getText().toString();
                    // The dialog stays up until the callback runs; a null reply only dismisses it
                    // and shows no message.
                    loadDialog.show();
                    myAction.getYanZhen(uid, tel, code, applyid, pwd1, pwd2, new MyAction.shoujiyanzhentListener() {
                        @Override
                        public void shoujiyanzhentListener(ShouJiYanZhenInfo mShouJiYanZhenInfo) {
                            loadDialog.dismiss();
                            if (mShouJiYanZhenInfo == null) return;
                            ToastUtil.showToastOnce(PayAuthenticationActivity.this, mShouJiYanZhenInfo.getMessage());
                            // On code 200 the next screen opens and finish removes this one, so
                            // going back from it does not return here.
                            if (mShouJiYanZhenInfo.getCode() == 200){
                                Intent intent = new Intent();
                                intent.setClass(PayAuthenticationActivity.this, CommodityReleaseActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
                break;
            case R.id.get_auth_code:
                // Only a blank number is refused; any other text is sent as the phone.
                if (edPutPhoneNumber.getText().toString().isEmpty()) {
                    ToastUtil.showToastOnce(this, "请输入手机号码!");
                } else {
                    // Starting the timer before the request lets onTick disable the button right
                    // away, so further taps cannot send more requests while the countdown runs.
                    time.start();
                    loadDialog.show();
                    loginAction.putAuthCode(edPutPhoneNumber.getText().toString(), new LoginAction.AuthDataListener() {
                        @Override
                        public void AuthDataListener(AuthCodeInfo mAuthCodeInfo) {
                            loadDialog.dismiss();
                            if (mAuthCodeInfo == null) return;
                            ToastUtil.showToastOnce(PayAuthenticationActivity.this, mAuthCodeInfo.getMessage());
                            // A 201 reply stops the countdown and restores the label, so the user
                            // can request a code again at once.
                            if (201 == mAuthCodeInfo.getCode()) {
                                time.cancel();
                                getAuthCode.setText("获取");
                                getAuthCode.setEnabled(true);
                            }
                        }
                    });
                }
                break;
            // Clicks on ll_cheyin reach this branch and do nothing.
            default:
                break;
        }
    }

    /**
     * Countdown shown on getAuthCode. Each tick disables the button and shows the whole seconds
     * left; for example, 45500 ms remaining shows "45s". onFinish puts back the label and enables
     * the button.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getAuthCode.setEnabled(false);
            getAuthCode.setText(millisUntilFinished / 1000 + "s");// 设置按钮文字
        }

        @Override
        public void onFinish() {
            getAuthCode.setText("获取");
            getAuthCode.setEnabled(true);
        }

    }

}
