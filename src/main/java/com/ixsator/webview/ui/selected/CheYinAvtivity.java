/*
 * Shows a pull-to-refresh list of CheyinListBean entries in a CheYinListSection. Each load is two
 * HomeCheYinFind calls: LoadData reads cheyin_list's count, and LoadAllData passes it back as the
 * first argument. LoadAllData then takes menu_img from the first head_list entry, installs a new
 * adapter via initView and fills the section through getListInfo and initSection. Pull-to-refresh
 * sets isFirst false and reruns LoadData, after which the existing section is refilled rather than
 * recreated.
 */
package com.ixsator.webview.ui.selected;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.FindAction;
import com.ixsator.webview.moudle.CheYinInfo;
import com.ixsator.webview.ui.selected.section.CheYinListSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheYinAvtivity extends BaseActivity {
    private FindAction findAction;
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * True until the first pull-to-refresh; decides in initSection whether the section is built or
     * reused.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;
    private String count;
    private List<CheYinInfo.DataBean.CheyinListBean.ListBean> listInfo = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private CheYinListSection cheYinListSection;
    private LoadingDialog loadDialog;
    private String menu_img;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheyin);
        hideToolbar();
        ButterKnife.bind(this);
        loadDialog=LoadingDialog.showDialog(this);
        loadDialog.show();
        findAction = dataManger.getFindAction();
        LoadData();
    }

    // The first request only reads the total count; LoadAllData then fetches the whole list.
    private void LoadData(){
        findAction.HomeCheYinFind("1", "1", new FindAction.HomeCheYinDataListener() {
            @Override
            public void HomeCheYinDataListener(CheYinInfo mCheYinInfo) {
                // A null response ends loading; a response with null data calls nothing further,
                // so the dialog and spinner stay as they are.
                if (mCheYinInfo == null) { loadDialog.dismiss(); mRefreshLayout.setRefreshing(false); return; }
                if(mCheYinInfo.getData()!=null){
                    count=mCheYinInfo.getData().getCheyin_list().getCount();
                    LoadAllData();
                }
            }
        });
    }

    private void LoadAllData(){
        findAction.HomeCheYinFind(count, "1", new FindAction.HomeCheYinDataListener() {
            @Override
            public void HomeCheYinDataListener(CheYinInfo mCheYinInfo) {
                // Dismissed before any check, so the dialog closes whatever this request returns.
                loadDialog.dismiss();
                if (mCheYinInfo == null) { mRefreshLayout.setRefreshing(false); return; }
                if(mCheYinInfo.getData()!=null){
                    // head_list needs at least one entry; menu_img must be set here because
                    // initSection passes it to the section constructor on the first load.
                    menu_img=mCheYinInfo.getData().getHead_list().get(0).getMenu_img();
                    // initView comes before getListInfo since initSection adds the section to the
                    // adapter that initView creates.
                    initView(mCheYinInfo);
                    getListInfo(mCheYinInfo.getData().getCheyin_list().getList());
                }
            }
        });
    }

    private void getListInfo(List<CheYinInfo.DataBean.CheyinListBean.ListBean> list) {
        listInfo.clear();
        listInfo.addAll(list);
        initSection();
    }

    /**
     * Later loads remove all sections and refill the existing one; it is added back only when
     * listInfo is non-empty, so a refresh that returns 0 items leaves the list blank.
     */
    private void initSection() {
        if (isFirst) {
            if(listInfo!=null){
                cheYinListSection = new CheYinListSection(this,sectionedRecyclerViewAdapter,menu_img);
                cheYinListSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            cheYinListSection.setData(listInfo);
        }
        if(listInfo.size()!=0){
            sectionedRecyclerViewAdapter.addSection(cheYinListSection);
        }
        // Stops the refresh spinner on every path through this method.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    /**
     * Runs on each successful full load, replacing the adapter and re-registering the refresh
     * listener every time.
     */
    private void initView(CheYinInfo mCheYinInfo) {
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                LoadData();
            }
        });
    }


}
