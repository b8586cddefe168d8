/*
 * Shows the signed-in user's order list in a swipe-refreshable sectioned list, with a text shown
 * instead when the reply carries no data. A load can start from onActivityCreated, onResume, a
 * swipe or a matching event-bus message, and every one goes through downLoadData, which shows the
 * loading dialog and asks MyAction for the list. The reply's data is copied into listInfo and
 * handed to a MyOrderListSection held by the adapter. isFirst decides whether that section is
 * rebuilt or reused, and only a swipe turns it false.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.myOrderListInfo;
import com.ixsator.webview.ui.fragment.BaseFragment;
import com.ixsator.webview.ui.my.section.MyOrderListSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseFragment {

  @Bind(R.id.main_recyclerView) RecyclerView contentRecycler;
  @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout mRefreshLayout;
  @Bind(R.id.text_noList) TextView text_noList;
  private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
  private MyOrderListSection myOrderListSection;
  private LoadingDialog loadDialog;
  private MyAction myAction;
  /**
   * True until the first swipe; while true each load builds a fresh section, afterwards the
   * existing section is refilled.
   */
  private boolean isFirst = true;
  private String uid;
  private boolean mIsRefreshing = false;
  private List<myOrderListInfo.DataBean> listInfo = new ArrayList<>();

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_allorder);
    myAction = dataManger.getMyAction();
    EventBus.getDefault().register(this);
    loadDialog = LoadingDialog.showDialog(getActivity());

    // Read once at creation; every order request in this fragment uses this user id.
    uid = PreferencesManager.getInstance(getActivity()).get("uid");
  }

  @Override public void onResume() {
    super.onResume();
    // Re-fetches the list each time the fragment returns to the foreground.
    downLoadData();
  }

  @Override @Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, rootView);
    return super.onCreateView(inflater,container,savedInstanceState);
  }

  @Override protected void initView() {
    mRefreshLayout.setColorSchemeResources(R.color.title_bg);
    contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
    contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
    // A swipe marks the load as a refresh, so initSection refills the existing section rather than
    // creating one.
    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        mIsRefreshing = true;
        isFirst = false;
        downLoadData();

      }
    });

  }


  private void downLoadData() {
    loadDialog.show();
    // Runs in the listener callback; a null reply only dismisses the dialog and stops the spinner,
    // leaving the current list and visibility as they were.
    myAction.getOrderlist(uid, "8", new MyAction.orderlistListener() {
      @Override public void orderlistListener(myOrderListInfo mmyOrderListInfo) {
        loadDialog.dismiss();
        if (mmyOrderListInfo == null) {
          mRefreshLayout.setRefreshing(false);
          return;
        }
        // Non-null data, even an empty list, shows the list area; only a missing data field
        // switches to the empty-list text.
        if(mmyOrderListInfo.getData() != null){
          text_noList.setVisibility(View.GONE);
          mRefreshLayout.setVisibility(View.VISIBLE);
          getListInfo(mmyOrderListInfo);

        }else {
          text_noList.setVisibility(View.VISIBLE);
          mRefreshLayout.setVisibility(View.GONE);
        }


      }
    });

  }

  private void getListInfo(myOrderListInfo mmyOrderListInfo) {
    // Clearing first keeps the list a copy of the latest reply only, never an accumulation across
    // loads.
    listInfo.clear();
    listInfo.addAll(mmyOrderListInfo.getData());
    initSection();
  }

  private void initSection() {
    if (isFirst) {
      if (listInfo != null) {
        myOrderListSection = new MyOrderListSection(getActivity(), sectionedRecyclerViewAdapter,myAction,loadDialog);
        // Removing all sections before adding keeps the adapter holding at most one order section,
        // whichever branch runs.
        sectionedRecyclerViewAdapter.removeAllSections();
        myOrderListSection.setData(listInfo);
      }
    } else {
      sectionedRecyclerViewAdapter.removeAllSections();
      myOrderListSection.setData(listInfo);
    }

    // An empty reply list leaves the adapter with no sections.
    if (listInfo.size() != 0) {
      sectionedRecyclerViewAdapter.addSection(myOrderListSection);
    }
    mRefreshLayout.setRefreshing(false);
    mIsRefreshing = false;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    downLoadData();
  }

  @Override protected void getOkhttpData() {

  }
  /**
   * Delivered on the main thread, so it can touch views directly; only the one exact message
   * string triggers a reload and any other message is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void upDataUI(upDataEvent messageEvent) {
    if (messageEvent.getMessage().equals("shuaxinyemian")){
      downLoadData();
    }
  }

  /**
   * Unregisters when the fragment is destroyed, the counterpart of its registration in onCreate, so
   * the reload still arrives after the pager has destroyed and recreated the page's view.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
