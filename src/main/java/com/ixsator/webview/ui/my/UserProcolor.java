/*
 * Shows a text document chosen by the caller. onCreate binds the text view, shows the loading
 * dialog and calls LoadData. LoadData reads the "type" extra from the launching intent and passes
 * it to getPro. On a non-null reply, the title becomes the toolbar title and the content is
 * rendered from HTML into the text view.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.ProcolorInfo;
import com.ixsator.webview.utils.LoadingDialog;

public class UserProcolor extends BaseActivity{

	@Bind(R.id.text)
	TextView text;
	private LoadingDialog loadDialog;
	private MyAction myAction;




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocol);
		showToolbar();
		ButterKnife.bind(this);
		loadDialog=LoadingDialog.showDialog(this);
		loadDialog.show();
		myAction = dataManger.getMyAction();

		LoadData();

	}

	private void LoadData() {
		// The type comes only from the launching intent; if no "type" extra was set,
		// getStringExtra returns null and null is passed to getPro.
		final String type=getIntent().getStringExtra("type");
		myAction.getPro(type, new MyAction.ProListener() {
			@Override
			public void ProListener(ProcolorInfo mProcolorInfo) {
				if (mProcolorInfo!=null) {
					loadDialog.dismiss();
					setToolbarTitle(mProcolorInfo.getData().getTitle());
					text.setText(Html.fromHtml(mProcolorInfo.getData().getContent()));
				}
			}
		});
	}
}
