/*
 * Settings screen that shows the current cache size and clears it on a background thread, opens
 * several other screens from its rows, and switches between logging out and opening the login
 * screen. The exit label follows login state through EventBus. The activity registers in onCreate
 * and unregisters in onDestroy, and upDataUI relabels on "upData" (posted after a login or a
 * nickname change) and on "logout". Cache clearing runs in clearCache, which reports back to the
 * main thread through handler message 0.
 */
package com.ixsator.webview.ui.my;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.LoginAction;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.ExitInfo;
import com.ixsator.webview.utils.CacheDataManager;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 设置页面
 */

public class SetUpActivity extends BaseActivity {

    @Bind(R.id.text_clear)
    TextView text_clear;
    @Bind(R.id.ll_clearImg)
    LinearLayout ll_clearImg;
    @Bind(R.id.ll_protocol)
    LinearLayout ll_protocol;
    @Bind(R.id.text_exit)
    TextView text_exit;
    private ProgressDialog progressDialog;
    private MyAction myAction;
    private LoginAction loginAction;
    private LoadingDialog loadDialog;
    private String uid = "";
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views even though the message is sent from the clearing thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only message 0 is handled. The dialog dismissed here is the one the ll_clearImg
                // click opened, so this message must only follow a started clear.
                case 0:
                    progressDialog.dismiss();
                    Toast.makeText(SetUpActivity.this, "清理完成", Toast.LENGTH_SHORT).show();
                    try {
                        // On failure the label keeps its previous text and the stack trace is
                        // printed.
                        text_clear.setText(CacheDataManager.getTotalCacheSize(SetUpActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // Pairs with the unregister in onDestroy; EventBus finds upDataUI as this class's
        // subscriber method.
        EventBus.getDefault().register(this);
        showToolbar();
        setToolbarTitle("设置");
        ButterKnife.bind(this);
        myAction = dataManger.getMyAction();
        loginAction = dataManger.getLoginAction();
        loadDialog = LoadingDialog.showDialog(this);
        initView();
    }

    private void initView() {
        if (IsLogining.isLogining(this)) {
            text_exit.setText("退出登录");
        } else {
            text_exit.setText("登录");
        }
        try {
            text_clear.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * MAIN thread mode delivers on the UI thread whichever thread posted, so setText is allowed
     * here; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        if (messageEvent.getMessage().equals("upData")) {
            text_exit.setText("退出登录");
        }else if (messageEvent.getMessage().equals("logout")) {
            text_exit.setText("登录");
        }
    }
    @OnClick({R.id.ll_clearImg,R.id.ll_protocol,R.id.text_exit,R.id.ll_video_Statement, R.id.ll_leave,R.id.ll_shop,R.id.ll_WX,R.id.ll_callMe})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_clearImg:
                // The dialog stays up until handler message 0 dismisses it.
                progressDialog = ProgressDialog.show(this, null, "正在清理请稍等", false);
                new Thread(new clearCache()).start();
                break;
            case R.id.ll_protocol:
                // Three rows open the same screen and differ only in the "type" extra, "1", "2" or
                // "3".
                intent.putExtra("type","1");
                intent.setClass(this,UserProcolor.class);
                startActivity(intent);
                break;
            case R.id.ll_video_Statement:
                intent.putExtra("type","2");
                intent.setClass(this,UserProcolor.class);
                startActivity(intent);
                break;
            case R.id.ll_leave:
                intent.putExtra("type","3");
                intent.setClass(this,UserProcolor.class);
                startActivity(intent);
                break;
            case R.id.ll_shop:
                intent.setClass(this,CommodityActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_WX:
                intent.setClass(this,FollowWXActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_callMe:
                intent.setClass(this,CallMeActivity.class);
                startActivity(intent);
                break;
            case R.id.text_exit:
                // The uid is read again on every click, so it matches the latest login.
                uid = PreferencesManager.getInstance(this).get("uid");
                if (IsLogining.isLogining(this)) {
                    loadDialog.show();
                    myAction.getExit(uid, new MyAction.ExitListener() {
                        @Override
                        public void ExitListener(ExitInfo mExitInfo) {
                            // A null result only hides the loading dialog; login state and label
                            // stay as they were.
                            if (mExitInfo == null) {
                                loadDialog.dismiss();
                                return;
                            }
                            ToastUtil.showToastOnce(SetUpActivity.this,mExitInfo.getData().getMessage());
                            loadDialog.dismiss();
                            // Only code 200 clears the login through LoginAction. The "logout"
                            // post then reaches other subscribers, including this activity, which
                            // sets the same label again.
                            if (mExitInfo.getCode() == 200){
                                loginAction.logout(SetUpActivity.this);
                                text_exit.setText("登录");
                                EventBus.getDefault().post(new upDataEvent("logout"));
                            }
                        }
                    });
                } else {
                    // When logged out, the button opens the login screen; the label changes once
                    // an "upData" event arrives after a login.
                    intent.setClass(this, MyLoginActivity.class);
                    startActivity(intent);
                    break;
                }
                break;
        }
    }

    /**
     * Runs on a plain thread. It clears the cache, then waits 3000 ms before sending message 0, so
     * the progress dialog stays visible for at least that long.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SetUpActivity.this);
                Thread.sleep(3000);
                // The handler reads the size again after the wait and shows it.
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and go on
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
