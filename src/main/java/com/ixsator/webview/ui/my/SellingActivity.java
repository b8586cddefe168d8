/*
 * Runs a seller cash-withdrawal screen as a chain of three server requests. onCreate shows the
 * loading dialog and asks for the withdrawal summary of the stored uid; that reply fills the id
 * and total views and wires the amount field and the two buttons. Tapping next sends the entered
 * amount, and only a code 200 reply opens a bottom sheet with a grid password input; completing
 * that input sends amount, uid and password, and a 200 reply opens SellSuccessActivity with the
 * reply and closes this screen. One loadDialog is shown before each request and dismissed first
 * thing in each callback.
 */
package com.ixsator.webview.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.UpdcashlistInfo;
import com.ixsator.webview.moudle.checkpwdInfo;
import com.ixsator.webview.moudle.updcashInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.MoneyTextWatcher;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.jungly.gridpasswordview.GridPasswordView;

public class SellingActivity extends BaseActivity {

    @Bind(R.id.text_applyid)
    TextView textApplyid;
    @Bind(R.id.text_cash_num)
    EditText textCashNum;
    @Bind(R.id.text_total_amount)
    TextView textTotalAmount;
    @Bind(R.id.text_quanbutixian)
    TextView textQuanbutixian;
    @Bind(R.id.text_next)
    TextView textNext;
    /**
     * Read from preferences under the key uid in LoadData and reused by both later requests; the
     * buttons are wired only after LoadData's reply, so it is already set when they are tapped.
     */
    private String uid;
    private MyAction myAction;
    /**
     * Created once in onCreate and shared by all three requests, shown again before each call
     * instead of being recreated.
     */
    private LoadingDialog loadDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling);
        showToolbar();
        setToolbarTitle("卖家提现");
        ButterKnife.bind(this);
        // Shown before the first request so the screen waits behind it until the summary reply
        // arrives; the LoadData callback dismisses it.
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        // myAction has to be assigned before LoadData, which uses it at once.
        myAction = dataManger.getMyAction();
        LoadData();

    }

    private void LoadData() {
        uid = PreferencesManager.getInstance(this).get("uid");
        myAction.getUpdcashlist(uid, new MyAction.UpdcashlistListener() {
            @Override
            public void UpdcashlistListener(UpdcashlistInfo mUpdcashlistInfo) {
                // The dialog is dismissed whether or not a reply came back; on a null reply
                // initView never runs, so the amount field and both buttons stay without handlers.
                loadDialog.dismiss();
                if (mUpdcashlistInfo != null) {
                    initView(mUpdcashlistInfo);
                }
            }
        });

    }

    /**
     * Runs once per non-null summary reply; the final parameter is captured by the fill-all
     * handler, so that button always copies the total from this reply.
     */
    private void initView(final UpdcashlistInfo mUpdcashlistInfo) {
        SpannableString ss = new SpannableString("请输入提现金额");
        // The true flag makes the size 18 density-independent pixels; the span covers the whole
        // hint text, so only the hint gets this size, not typed text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textCashNum.setHint(new SpannedString(ss));
        textApplyid.setText(mUpdcashlistInfo.getData().getApplyid());
        textTotalAmount.setText(mUpdcashlistInfo.getData().getTotal_amount());
        textCashNum.addTextChangedListener(new MoneyTextWatcher(textCashNum));
        textQuanbutixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the total string into the field; setText passes through the text watcher
                // added above, just as typed input does.
                textCashNum.setText(mUpdcashlistInfo.getData().getTotal_amount());
            }
        });
        textNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty string is rejected here; any other text in the field is sent as
                // it stands.
                if (textCashNum.getText().toString().equals("")) {
                    ToastUtil.showToastOnce(SellingActivity.this, "请填写金额");
                } else {
                    loadDialog.show();
                    String cash_num = textCashNum.getText().toString();
                    myAction.getUpdcash(uid, cash_num, new MyAction.updcashInfoListener() {
                        @Override
                        public void updcashInfoListener(updcashInfo mupdcashInfo) {
                            loadDialog.dismiss();
                            // A null reply only clears the dialog and leaves the form in place for
                            // another tap.
                            if (mupdcashInfo == null) return;
                            // Code 200 is the only result that moves on; any other code shows the
                            // server's message and next can be tapped again.
                            if (mupdcashInfo.getCode() == 200) {
                                showKey();
                            } else {
                                ToastUtil.showToastOnce(SellingActivity.this, mupdcashInfo.getMessage());
                            }
                        }
                    });


                }
            }
        });
    }

    /**
     * Builds a new Dialog on every call, so each accepted amount opens a fresh password sheet.
     */
    private void showKey() {
        final Dialog dialog = new Dialog(this, R.style.Custom_Progress_1);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_mima, null);
        View view_finish=root.findViewById(R.id.view_finish);
        TextView text_forget=(TextView) root.findViewById(R.id.text_forget);
        view_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        text_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(SellingActivity.this,ForgetPassActivity.class);
                startActivity(intent);
            }
        });
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with the screen's full pixel width and MATCH_PARENT height lays the sheet
        // out across the screen from the bottom; x and y are offsets applied relative to that
        // gravity.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        dialogWindow.setAttributes(lp);
        dialog.show();
        // The listener is attached only after the dialog is shown, so the grid is already on
        // screen when it starts receiving input.
        final GridPasswordView pswView = (GridPasswordView) root.findViewById(R.id.pswView);
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The amount is read from the field again at this point, not taken from the
                // earlier amount request.
                loadDialog.show();
                myAction.getcheckpwd(textCashNum.getText().toString(), uid, psw, new MyAction.checkpwdListener() {
                    @Override
                    public void checkpwdListener(checkpwdInfo mcheckpwdInfo) {
                        loadDialog.dismiss();
                        if (mcheckpwdInfo == null) return;
                        if (mcheckpwdInfo.getCode() == 200) {
                            Intent intent = new Intent();
                            // The whole check reply goes to SellSuccessActivity under the key
                            // data.
                            intent.putExtra("data",mcheckpwdInfo);
                            intent.setClass(SellingActivity.this, SellSuccessActivity.class);
                            startActivity(intent);
                            // finish removes this screen, so going back from the success screen
                            // does not return to the withdrawal form.
                            finish();
                        } else {
                            ToastUtil.showToastOnce(SellingActivity.this, mcheckpwdInfo.getMessage());
                        }
                    }
                });
            }
        });
    }
}
