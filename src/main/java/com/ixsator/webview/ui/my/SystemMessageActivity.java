/*
 * System message list screen that loads its data in two calls. loadData first calls
 * getSystemMsgLis with the fixed arguments "1","1" to learn whether any messages exist and to read
 * the total count from the response header. LoadAllData then repeats the call with that count as
 * the first argument. The result is copied into listInfo and shown through a SystemMessageSection
 * in a SectionedRecyclerViewAdapter. Pull-to-refresh reruns loadData with isFirst cleared, so the
 * existing section is refilled instead of a new one being built.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.SystemMsgListInfo;
import com.ixsator.webview.ui.my.section.SystemMessageSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {

	@Bind(R.id.main_recyclerView)
	RecyclerView contentRecycler;
	//刷新layout
	@Bind(R.id.swipe_refresh_layout)
	SwipeRefreshLayout mRefreshLayout;
	//总记录数
	private String count;
	@Bind(R.id.text_noList)
	TextView text_noList;
	//适配器
	private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

	//是否第一次执行
	private boolean isFirst = true;
	//是否正在刷新
	private boolean mIsRefreshing = false;
	//存放DataBean的集合
	private List<SystemMsgListInfo.DataBean> listInfo = new ArrayList<>();
	private SystemMessageSection systemMessageSection;
	private LoadingDialog loadDialog;
	private MyAction myAction;
	private String uid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collectiongoodslist);
		showToolbar();
		setToolbarTitle("系统消息");
		ButterKnife.bind(this);
		loadDialog = LoadingDialog.showDialog(this);
		loadDialog.show();
		myAction = dataManger.getMyAction();
		loadData();
	}

	private void loadData() {
		uid = PreferencesManager.getInstance(this).get("uid");
		// Three outcomes: non-empty data shows the list and passes the header count on to the
		// second call; empty data swaps the list for the empty text; a null response only stops
		// the dialog and the refresh state.
		myAction.getSystemMsgLis("1","1",uid, new MyAction.SystemMsgLisListener() {
			@Override
			public void SystemMsgLisListener(SystemMsgListInfo mSystemMsgListInfo) {
				if (mSystemMsgListInfo!=null){
					if (mSystemMsgListInfo.getData().size()!=0){
						mRefreshLayout.setVisibility(View.VISIBLE);
						text_noList.setVisibility(View.GONE);
						count=mSystemMsgListInfo.getHead().getCount();
						LoadAllData();
					}else {
						loadDialog.dismiss();
						mRefreshLayout.setVisibility(View.GONE);
						text_noList.setVisibility(View.VISIBLE);
					}
				} else {
					loadDialog.dismiss();
					mRefreshLayout.setRefreshing(false);
					mIsRefreshing = false;
				}
			}
		});
	}

	private void LoadAllData() {
		// The loading dialog shown in onCreate is dismissed on every response of this second call,
		// null or not.
		myAction.getSystemMsgLis(count,"1",uid, new MyAction.SystemMsgLisListener() {
			@Override
			public void SystemMsgLisListener(SystemMsgListInfo mSystemMsgListInfo) {
				loadDialog.dismiss();
				if (mSystemMsgListInfo == null) {
					mRefreshLayout.setRefreshing(false);
					return;
				}
				if (mSystemMsgListInfo.getData().size() != 0) {
					// initView must come before getListInfo because it creates the adapter that
					// initSection adds the section to. It runs on every non-empty response,
					// refreshes included, so the recycler gets a fresh adapter and refresh
					// listener each time.
					initView();
					getListInfo(mSystemMsgListInfo.getData());
				}
			}
		});
	}

	private void getListInfo(List<SystemMsgListInfo.DataBean> data) {
		// The list is replaced rather than appended, so after a refresh it holds exactly the
		// latest response's items.
		listInfo.clear();
		listInfo.addAll(data);
		initSection();
	}

	private void initSection() {
		// On the first load a new section is built around the current adapter. Once a refresh has
		// cleared isFirst, the adapter's sections are removed and the existing section gets the
		// new data instead.
		if (isFirst) {
			if (listInfo != null) {
				systemMessageSection = new SystemMessageSection(this,sectionedRecyclerViewAdapter);
				systemMessageSection.setData(listInfo);
			}
		} else {
			sectionedRecyclerViewAdapter.removeAllSections();
			systemMessageSection.setData(listInfo);
		}
		// The section is added only when there is data; the spinner and the refreshing flag are
		// reset either way.
		if (listInfo.size()!=0){
			sectionedRecyclerViewAdapter.addSection(systemMessageSection);
		}
		mRefreshLayout.setRefreshing(false);
		mIsRefreshing = false;
	}

	private void initView() {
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
				// Clearing isFirst makes the next initSection reuse systemMessageSection instead
				// of constructing another.
				isFirst = false;
				loadData();
			}
		});
	}
}
