/*
 * Login screen with a silent, looping background video and a hidden panel of login options.
 * Tapping the prompt reveals the Weibo, WeChat, QQ and phone options. The first three pass a
 * ShareSDK platform name to a LoginApi set up with the shared LoginAction, the loading dialog and
 * a finish callback. The phone option opens SmsLoginActivity for a result, and any return with
 * request code 100 closes this screen. onResume restarts playback whenever the screen comes back.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.LoginAction;
import com.ixsator.webview.login.LoginApi;
import com.ixsator.webview.login.OnLoginListener;
import com.ixsator.webview.login.UserInfo;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.view.MyVideoView;

import java.util.HashMap;

public class MyLoginActivity extends BaseActivity {

    @Bind(R.id.text_showDilog)
    TextView textShowDilog;
    @Bind(R.id.ll_weibo)
    LinearLayout llWeibo;
    @Bind(R.id.ll_weixin)
    LinearLayout llWeixin;
    @Bind(R.id.ll_qq)
    LinearLayout llQq;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.video)
    MyVideoView video;
    @Bind(R.id.ll_showBtn)
    LinearLayout llShowBtn;
    @Bind(R.id.text_hide)
    TextView textHide;

    private LoginAction loginAction;
    private Boolean isLogin;
    /**
     * Created in onCreate but not shown there. Every LoginApi built in login receives this same
     * instance.
     */
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_login_activity);
        hideToolbar();
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        isLogin = IsLogining.isLogining(MyLoginActivity.this);
        loginAction = dataManger.getLoginAction();
        initView();

    }


    private void initView() {
        // Hides the status bar so the background video fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // background video from the app's raw resources
        String urlPath = "android.resource://" + getPackageName() + "/" + R.raw.login_video;
        video.setVideoURI(Uri.parse(urlPath));
        video.requestFocus();
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Volume 0 on both channels mutes the background video.
                mp.setVolume(0,0);
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting on completion makes the clip loop for as long as the screen is open.
                video.start(); //重新播放
            }
        });

        video.start();
    }

    @OnClick({R.id.text_showDilog, R.id.ll_weibo, R.id.ll_weixin, R.id.ll_qq, R.id.ll_phone,
            R.id.ll_showBtn, R.id.text_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // text_showDilog and text_hide switch the same three views in opposite directions.
            // Hiding the panel also closes the screen.
            case R.id.text_showDilog:
                textShowDilog.setVisibility(View.GONE);
                llShowBtn.setVisibility(View.VISIBLE);
                textHide.setVisibility(View.VISIBLE);
                break;
            // Taps on the option panel itself are taken without any action.
            case R.id.ll_showBtn:
                break;
            case R.id.text_hide:
                textShowDilog.setVisibility(View.VISIBLE);
                llShowBtn.setVisibility(View.GONE);
                textHide.setVisibility(View.GONE);
                MyLoginActivity.this.finish();
                break;
            case R.id.ll_weibo:
                // Weibo and QQ are fetched with ShareSDK.getPlatform, while WeChat is built
                // directly. In each case only the platform name is passed on to login.
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                login(weibo.getName());
                break;
            case R.id.ll_weixin:
                Platform plat = new Wechat();
                login(plat.getName());
                break;
            case R.id.ll_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                login(qq.getName());
                break;
            case R.id.ll_phone:
                Intent intent = new Intent();
                intent.setClass(MyLoginActivity.this, SmsLoginActivity.class);
                // Request code 100 is the value onActivityResult matches to close this screen.
                startActivityForResult(intent, 100);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not checked, so returning from the SMS screen closes this one
        // whatever result it sent back.
        switch (requestCode) {
            case 100:
               finish();
                break;
            default:
                break;
        }
    }

    private void login(String name) {
        // A new LoginApi is built for every tap. Each one holds this activity's LoginAction, the
        // shared dialog and its own finish callback.
        LoginApi api = new LoginApi();
        //设置授权方式
        api.setPlatform(name);
        api.setLoginAction(loginAction);
        api.setDoial(loadDialog);
        // When LoginApi invokes this callback, the login screen closes.
        api.setfinish(new LoginApi.myfinish() {
            @Override
            public void myfinish() {
                MyLoginActivity.this.finish();
            }
        });
        //设置第三方登录状态的监听
        api.setOnLoginListener(new OnLoginListener() {

            // These fixed return values are what LoginApi receives for every user and every
            // platform.
            @Override
            public boolean onRegister(UserInfo info) {
                return true;
            }

            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                platform.toString();
                return false;
            }

        });

        api.login(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback each time the activity resumes, for example after returning from
        // SmsLoginActivity or a login platform. On first launch it runs right after the start call
        // in initView.
        video.start();
    }
}
