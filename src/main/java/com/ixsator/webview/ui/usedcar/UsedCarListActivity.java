/*
 * Lists the cars of one carport, chosen by the carport_id extra, in a pull-to-refresh
 * RecyclerView. Loading takes two requests: loadData sends "1" as the first argument only to read
 * the count from the response head. loadAllData then sends that count in place of the "1", builds
 * the views in initView and hands the car list to initSection. A pull to refresh repeats both
 * requests and reuses the existing section. The back view closes the screen, and the selected view
 * opens UsedCarSelectedActivity.
 */
package com.ixsator.webview.ui.usedcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.UsedCarAction;
import com.ixsator.webview.moudle.CarportListInfo;
import com.ixsator.webview.ui.usedcar.section.UsedCarListSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class UsedCarListActivity extends BaseActivity {
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.text_top_title)
    TextView text_top_title;

    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private UsedCarAction usedCarAction;
    private String carport_id;
    /**
     * Set from the first request's head; for example, a head count of "37" makes loadAllData send
     * "37" where loadData sent "1".
     */
    private String count;
    /**
     * True until the first pull to refresh; initSection uses it to choose between creating the
     * section and refilling the existing one.
     */
    private boolean isFirst=true;
    private LoadingDialog loadDialog;
    private UsedCarListSection usedCarListSection;
    private boolean mIsRefreshing = false;
    private List<CarportListInfo.DataBean.CarlistBean> listInfo = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usedcarlist);
        hideToolbar();
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        usedCarAction = dataManger.getUsedCarAction();
        carport_id = getIntent().getStringExtra("carport_id");
        loadData();
    }

    private void loadData(){
        usedCarAction.getCarportListInfo("1", "1", carport_id, new UsedCarAction.CarportListListener() {
            @Override
            public void CarportListListener(CarportListInfo mCarportListInfo) {
                // On a null response nothing further runs, so the dialog and the refresh indicator
                // are left as they are.
                if (mCarportListInfo!=null){
                    count = mCarportListInfo.getHead().getCount();
                    loadAllData();
                }
            }
        });
    }

    private void loadAllData() {
        usedCarAction.getCarportListInfo(count, "1", carport_id, new UsedCarAction.CarportListListener() {
            @Override
            public void CarportListListener(CarportListInfo mCarportListInfo) {
                if (mCarportListInfo!=null){
                    loadDialog.dismiss();
                    // initView runs on every full load, including refreshes, so each time a new
                    // adapter is set and the refresh listener registered again. It must come
                    // before getListInfo, which adds the section to that adapter.
                    initView(mCarportListInfo.getData());
                    getListInfo(mCarportListInfo.getData().getCarlist());
                }
            }
        });
    }


    private void getListInfo(List<CarportListInfo.DataBean.CarlistBean> carlist) {
        listInfo.clear();
        listInfo.addAll(carlist);
        initSection();
    }

    private void initSection() {
        // On the first load the section is created here. After a refresh the same section object
        // gets the new list, and removeAllSections empties the adapter before the section is added
        // again.
        if (isFirst) {
            if (listInfo != null) {
                usedCarListSection = new UsedCarListSection(this, sectionedRecyclerViewAdapter);
                usedCarListSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            usedCarListSection.setData(listInfo);
        }
        // An empty car list leaves the adapter with no section, so nothing is shown.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(usedCarListSection);
        }
        // Stops the refresh indicator whether or not any car was added.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    private void initView(final CarportListInfo.DataBean dataBean){
        text_top_title.setText(dataBean.getTitle());
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                // Makes initSection reuse the section created on the first load.
                isFirst=false;
                loadData();
            }
        });
        text_top_title.getBackground();
    }


    @OnClick({R.id.view_back, R.id.view_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.view_selected:
                // Opens UsedCarSelectedActivity with no extras.
                Intent intent=new Intent();
                intent.setClass(this, UsedCarSelectedActivity.class);
                startActivity(intent);
                break;
        }
    }
}
