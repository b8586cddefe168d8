/*
 * Checks a typed code against the phone number passed in the "Phone" extra, showing that number
 * masked. Tapping send starts a 60-second countdown on the send button and asks LoginAction for a
 * code; tapping check sends the typed code with the phone to MyAction and, on reply code 200,
 * opens NewPhoneBIngActivity and closes this screen.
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
import com.ixsator.webview.moudle.CheckTelInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;

public class BindingPhoneActivity extends BaseActivity {

  @Bind(R.id.ed_ma) EditText edMa;
  @Bind(R.id.text_sent) TextView textSent;
  @Bind(R.id.text_check) TextView textCheck;
  @Bind(R.id.text_phoneNum) TextView text_phoneNum;
  private MyAction myAction;
  private LoadingDialog loadDialog;
  private TimeCount time;
  private LoginAction loginAction;
  private String phone;
  private String isBinding;
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bindingphone);
    showToolbar();
    setToolbarTitle("手机绑定");
    ButterKnife.bind(this);
    loadDialog = LoadingDialog.showDialog(this);
    myAction = dataManger.getMyAction();
    loginAction = dataManger.getLoginAction();
    LoadData();
  }

  private void LoadData() {
    phone = getIntent().getStringExtra("Phone");
    initView();
  }

  private void initView() {
    // Keeps the first three characters and everything from index 7 on, e.g. 12345678901 becomes
    // 123****8901; a null extra or one shorter than 7 characters throws here.
    String maskPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    text_phoneNum.setText(maskPhone);
    // 60 000 ms total at 1 000 ms steps, so the button counts down about sixty times before
    // onFinish re-enables it.
    time = new TimeCount(60000, 1000);

  }

  @OnClick({ R.id.ed_ma, R.id.text_sent, R.id.text_check})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.text_sent:
        // The countdown starts before the request, so the button is locked even while the code is
        // still being requested.
        time.start();
        loadDialog.show();
        loginAction.putAuthCode(phone, new LoginAction.AuthDataListener() {
          @Override public void AuthDataListener(AuthCodeInfo mAuthCodeInfo) {
            if (mAuthCodeInfo == null) {
              loadDialog.dismiss();
              return;
            }
            ToastUtil.showToastOnce(BindingPhoneActivity.this, mAuthCodeInfo.getMessage());
            loadDialog.dismiss();
            // Only reply code 201 stops the countdown early and re-enables sending; other codes
            // keep the button locked until it runs out.
            if (201 == mAuthCodeInfo.getCode()) {
              time.cancel();
              textSent.setText("发送验证码");
              textSent.setEnabled(true);
            }
          }
        });
        break;
      case R.id.text_check:
        // An empty field shows a toast and sends nothing.
        if(edMa.getText().toString().equals("")){
          ToastUtil.showToastOnce(this,"验证码未填写");
        }else {
          loadDialog.show();
          myAction.getChecktel(phone, edMa.getText().toString(), new MyAction.CheckTelListener() {
            @Override public void CheckTelListener(CheckTelInfo mCheckTelInfo) {
              loadDialog.dismiss();
              if (mCheckTelInfo == null) return;
              ToastUtil.showToastOnce(BindingPhoneActivity.this, mCheckTelInfo.getMessage());
              if (mCheckTelInfo.getCode() == 200) {
                Intent intent = new Intent();
                intent.setClass(BindingPhoneActivity.this, NewPhoneBIngActivity.class);
                startActivity(intent);
                finish();
              }
            }
          });
        }

        break;
    }
  }

  /**
   * Disables the send button with the remaining seconds as its label while running, then restores
   * the original label and re-enables it when time runs out.
   */
  class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture,countDownInterval);//参数依次为总时长，和计时的时间间隔
    }

    @Override
    public void onFinish() {//计时完毕时触发
      textSent.setText("发送验证码");
      textSent.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished){//计时过程显示
      textSent.setEnabled(false);
      // Integer division drops the fraction, so 59 400 ms left shows as 59s.
      textSent.setText("请稍后(" + millisUntilFinished / 1000 +"s)");
    }
  }
}
