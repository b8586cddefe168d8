/*
 * History detail screen that loads one record for the current user and shows it in a sectioned
 * list. LoadData reads uid from preferences and calls getHistoryrecord. On code 200, the single
 * DataBean in the response fills the total-amount text and also becomes the only item in listInfo,
 * which a TixianLishiSection displays. Code 203 opens the login screen. Pull-to-refresh clears
 * isFirst and calls LoadData again, so the existing section is refilled.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.HistoryrecordInfo;
import com.ixsator.webview.ui.my.section.TixianLishiSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class TiXianLishiActivity extends BaseActivity {

	@Bind(R.id.main_recyclerView)
	RecyclerView contentRecycler;
	//刷新layout
	@Bind(R.id.swipe_refresh_layout)
	SwipeRefreshLayout mRefreshLayout;
	//适配器
	private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

	//是否第一次执行
	private boolean isFirst = true;
	//是否正在刷新
	private boolean mIsRefreshing = false;
	//存放DataBean的集合
	private List<HistoryrecordInfo.DataBean> listInfo = new ArrayList<>();
	private TixianLishiSection section;
	private LoadingDialog loadDialog;
	private MyAction myAction;
	private String uid;
	@Bind(R.id.text_price)
	TextView text_price;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixianlishi);
		showToolbar();
		setToolbarTitle("历史明细");
		ButterKnife.bind(this);
		loadDialog = LoadingDialog.showDialog(this);
		loadDialog.show();
		myAction = dataManger.getMyAction();
		LoadData();
	}

	private void LoadData() {
		uid = PreferencesManager.getInstance(this).get("uid");
		myAction.getHistoryrecord(uid, new MyAction.HistoryrecordListener() {
			@Override
			public void HistoryrecordListener(HistoryrecordInfo mHistoryrecordInfo) {
				// The dialog is dismissed on every response before any checks. A null response
				// also stops the refresh spinner, while a code other than 200 or 203 leaves the
				// screen as it is.
				loadDialog.dismiss();
				if (mHistoryrecordInfo == null) {
					mRefreshLayout.setRefreshing(false);
					return;
				}
				if (mHistoryrecordInfo.getCode() == 200) {
					// Order matters: initView creates the adapter that initSection later adds the
					// section to. On a refresh it replaces the adapter and the listener again.
					initView(mHistoryrecordInfo.getData());
					getListInfo(mHistoryrecordInfo.getData());
				} else if (mHistoryrecordInfo.getCode() == 203) {
					GoToLogin();
				}
			}
		});
	}

	/**
	 * The response carries one DataBean, so after this call listInfo holds exactly one element and
	 * the size check in initSection passes.
	 */
	private void getListInfo(HistoryrecordInfo.DataBean data) {
		listInfo.clear();
		listInfo.add(data);
		initSection();
	}

	private void initSection() {
		if (isFirst) {
			if (listInfo != null) {
				section = new TixianLishiSection(this,sectionedRecyclerViewAdapter);
				section.setData(listInfo);
			}
		} else {
			sectionedRecyclerViewAdapter.removeAllSections();
			section.setData(listInfo);
		}
		if (listInfo.size()!=0){
			sectionedRecyclerViewAdapter.addSection(section);
		}
		mRefreshLayout.setRefreshing(false);
		mIsRefreshing = false;
	}

	private void initView(HistoryrecordInfo.DataBean data) {
		// Whatever getTotal_amount returns is joined in as text, so a value of 12.5 displays as
		// 总价：12.5 元.
		text_price.setText("总价："+data.getTotal_amount()+" 元");
		//设置加载时刷新的颜色
		mRefreshLayout.setColorSchemeResources(R.color.title_bg);
		//设置布局管理器
		contentRecycler.setLayoutManager(new LinearLayoutManager(this));
		//设置适配器
		sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
		contentRecycler.setAdapter(sectionedRecyclerViewAdapter);

		//下拉刷新
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				mIsRefreshing = true;
				isFirst = false;
				LoadData();
			}
		});
	}
	/**
	 * Opens MyLoginActivity without finishing, so this screen stays on the back stack beneath the
	 * login screen.
	 */
	private void GoToLogin(){
		Intent intent = new Intent();
		intent.setClass(this, MyLoginActivity.class);
		startActivity(intent);
	}
}
