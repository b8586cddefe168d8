/*
 * Feedback form screen that checks the input, submits it and reacts to the server's result code.
 * onCreate inflates the layout, binds the views, creates a loading dialog and gets MyAction from
 * the base class's dataManger. Tapping the submit view calls onViewClicked, which needs non-empty
 * content and email. It then reads uid from preferences and passes content, email and the optional
 * phone to getSuggesstion. The callback closes the dialog and shows the server message. On code
 * 200 it hides the keyboard and finishes; on code 203 it opens MyLoginActivity.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.SuggesstionInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;

public class SuggestionActivity extends BaseActivity {
	@Bind(R.id.ed_content)
	EditText edContent;
	@Bind(R.id.ed_email)
	EditText edEmail;
	@Bind(R.id.ed_phone)
	EditText edPhone;
	@Bind(R.id.text_suggestion)
	TextView text_suggestion;
	private LoadingDialog loadDialog;
	private MyAction myAction;
	String uid = "";
	// 手机号
	String phoneNum = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggestion);
		showToolbar();
		setToolbarTitle("意见反馈");
		ButterKnife.bind(this);
		// The dialog is only created here; it is shown when a submit starts, so the form is usable
		// right after opening.
		loadDialog=LoadingDialog.showDialog(this);
		myAction = dataManger.getMyAction();
	}

	@OnClick(R.id.text_suggestion)
	public void onViewClicked() {
		if (edContent.getText().toString().isEmpty()) {
			ToastUtil.showToastOnce(this, "请输入您要反馈的问题");
			return;
		}
		if (edEmail.getText().toString().isEmpty()) {
			ToastUtil.showToastOnce(this, "请输入邮箱地址");
			return;
		}

		uid = PreferencesManager.getInstance(this).get("uid");
		// Phone is optional: phoneNum is assigned only when the field has text, otherwise it keeps
		// its current value, which starts empty.
		if (!edPhone.getText().toString().isEmpty()) {
			phoneNum = edPhone.getText().toString();
		}
		loadDialog.show();
		myAction.getSuggesstion(uid, edContent.getText().toString(), edEmail.getText().toString(), phoneNum, new MyAction.SuggesstionListener() {
			@Override
			public void SuggesstionListener(SuggesstionInfo mSuggesstionInfo) {
				loadDialog.dismiss();
				// The dialog is already dismissed, so on a null result the form simply stays open
				// for another attempt.
				if (mSuggesstionInfo == null) return;
				ToastUtil.showToastOnce(SuggestionActivity.this, mSuggesstionInfo.getMessage());
				if (mSuggesstionInfo.getCode()==200) {
					closeInputMethod(edContent);
					closeInputMethod(edEmail);
					closeInputMethod(edPhone);
					finish();
				}else if (mSuggesstionInfo.getCode()==203){
					Intent intent=new Intent();
					intent.setClass(SuggestionActivity.this,MyLoginActivity.class);
					startActivity(intent);
				}
			}
		});
	}
	/**
	 * Hides the soft keyboard tied to the given field's window token; any exception thrown while
	 * getting the service or hiding is swallowed.
	 */
	public void closeInputMethod(EditText editText) {
		try {
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		} catch (Exception e) {

		}
	}
}
