/*
 * Shows the user's favourite goods in a sectioned list, or a text when there are none. Loading
 * takes two requests: loadData makes a first request with fixed arguments to read a count from the
 * reply header, then LoadAllData repeats it with that count as the second argument, and only the
 * second reply fills the list. The loading dialog shown in onCreate stays up across both calls. A
 * swipe sets isFirst false and restarts from loadData.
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
import com.ixsator.webview.moudle.GoodsFavoritesInfo;
import com.ixsator.webview.ui.my.section.CollectionGoodsListSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodsListActivity extends BaseActivity {

  @Bind(R.id.main_recyclerView) RecyclerView contentRecycler;
  @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout mRefreshLayout;
  @Bind(R.id.text_noList) TextView text_noList;
  private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
  private LoadingDialog loadDialog;
  private CollectionGoodsListSection collectionGoodsListSection;
  private MyAction myAction;
  private String uid;
  private boolean isFirst = true;
  private String count;
  private boolean mIsRefreshing = false;
  private List<GoodsFavoritesInfo.DataBean> listInfo = new ArrayList<>();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_collectiongoodslist);
    showToolbar();
    setToolbarTitle("商品收藏");
    ButterKnife.bind(this);
    loadDialog = LoadingDialog.showDialog(this);
    loadDialog.show();
    myAction = dataManger.getMyAction();
    loadData();
  }

  private void loadData() {
    // The user id is reread from preferences on every load, including swipe refreshes.
    uid = PreferencesManager.getInstance(this).get("uid");
    myAction.getGoodsFavoritesList(uid, "1", "1", new MyAction.GoodsFavoritesListListener() {
      @Override public void GoodsFavoritesListListener(GoodsFavoritesInfo mGoodsFavoritesInfo) {
        // A null reply closes the loading dialog and stops the spinner, and leaves the views unchanged.
        if (mGoodsFavoritesInfo != null) {
          // A non-empty first reply is not shown; it only supplies the count for the second
          // request, which is what closes the dialog.
          if(mGoodsFavoritesInfo.getData().size() != 0 ){
            mRefreshLayout.setVisibility(View.VISIBLE);
            text_noList.setVisibility(View.GONE);
            count = mGoodsFavoritesInfo.getHead().getCount();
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
    // Same user and third argument as loadData; only the second argument changes to the header
    // count.
    myAction.getGoodsFavoritesList(uid, count, "1", new MyAction.GoodsFavoritesListListener() {
      @Override public void GoodsFavoritesListListener(GoodsFavoritesInfo mGoodsFavoritesInfo) {
        // The dialog and the spinner are cleared before the null and empty checks, so they close
        // whatever the reply holds.
        loadDialog.dismiss();
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        if(mGoodsFavoritesInfo != null && mGoodsFavoritesInfo.getData().size() != 0){
          // initView must run first: it creates the adapter that initSection adds the section to,
          // and it runs again on every successful load, each time installing a fresh adapter and
          // layout manager.
          initView();
          getListInfo(mGoodsFavoritesInfo.getData());
        }
      }
    });

  }

  private void getListInfo(List<GoodsFavoritesInfo.DataBean> data) {
    listInfo.clear();
    listInfo.addAll(data);
    initSection();
  }

  private void initSection() {
    if (isFirst) {
      if (listInfo != null) {
        // On a first load the section is built around the adapter that initView has just created.
        collectionGoodsListSection = new CollectionGoodsListSection(this, sectionedRecyclerViewAdapter);
        collectionGoodsListSection.setData(listInfo);
      }
    } else {
      sectionedRecyclerViewAdapter.removeAllSections();
      collectionGoodsListSection.setData(listInfo);
    }

    if (listInfo.size() != 0) {
      sectionedRecyclerViewAdapter.addSection(collectionGoodsListSection);
    }
    mRefreshLayout.setRefreshing(false);
    mIsRefreshing = false;
  }

  private void initView() {
    mRefreshLayout.setColorSchemeResources(R.color.title_bg);
    contentRecycler.setLayoutManager(new LinearLayoutManager(this));
    sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
    contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
    // The refresh listener is attached only here, so swipe-to-refresh works only after a non-empty
    // list has loaded once.
    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        mIsRefreshing = true;
        isFirst = false;
        loadData();

      }
    });

  }
}
