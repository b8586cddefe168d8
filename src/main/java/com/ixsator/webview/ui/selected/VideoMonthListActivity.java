/*
 * Shows the monthly video selection as a single-column list with pull-to-refresh. A first request
 * yields only a count, nested under data.month_list.list. A second request passes that count as
 * its first argument and supplies the items for the section. The activity also overrides
 * dispatchTouchEvent to pass every touch event to a list of MyTouchListener callbacks. Each time
 * the section reports an item through showText, a callback and a scroll listener are added that
 * restore that item's alpha values.
 */
package com.ixsator.webview.ui.selected;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.VideoMonthlistInfo;
import com.ixsator.webview.ui.selected.section.VideoMonthListSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoMonthListActivity extends BaseActivity{


    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private VideoMonthListSection videoMonthlistSection;
    private SelctedAction selctedAction;
    private String count;
    private LoadingDialog loadDialog;
    private List<VideoMonthlistInfo.DataBean.MonthListBean.ListBeanX.ListBean> listInfo = new ArrayList<>();
    /**
     * Cleared by the first pull-to-refresh, so later loads refill the existing section instead of
     * creating a new one.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;

    /**
     * Receives every touch event through dispatchTouchEvent; entries stay until
     * unRegisterMyTouchListener removes them.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    /**
     * Callback for raw touch events reaching this activity, called before normal view dispatch.
     */
    public interface MyTouchListener {
        public void onTouchEvent(MotionEvent event);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_month_activity);
        showToolbar();
        setToolbarTitle("本月精选");
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        selctedAction=dataManger.getSelctedAction();
        LoadData();

    }

    private void LoadData() {
        // First step of the chain: "1" as the first argument, used only to learn the count.
        selctedAction.VideoMonthlist("1", "1",  new SelctedAction.VideoMonthlistDataListener() {
            @Override
            public void VideoMonthlistDataListener(VideoMonthlistInfo mVideoMonthlistInfo) {
                if (mVideoMonthlistInfo != null && mVideoMonthlistInfo.getData() != null) {
                    count = mVideoMonthlistInfo.getData().getMonth_list().getList().getCount();
                    LoadAllData();
                } else {
                    loadDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void LoadAllData() {
        selctedAction.VideoMonthlist(count, "1", new SelctedAction.VideoMonthlistDataListener() {
            @Override
            public void VideoMonthlistDataListener(VideoMonthlistInfo mVideoMonthlistInfo) {
                // Unlike the first step, the dialog and spinner are stopped before the null check,
                // so they end whatever the reply holds; on success initSection stops the spinner
                // again.
                loadDialog.dismiss();
                mRefreshLayout.setRefreshing(false);
                if (mVideoMonthlistInfo != null && mVideoMonthlistInfo.getData() != null) {
                    // initView comes first because initSection adds to the adapter it creates.
                    initView();
                    getListInfo(mVideoMonthlistInfo.getData().getMonth_list().getList().getList());
                }
            }
        });
    }


    /**
     * Replacing rather than appending keeps a refresh from duplicating items.
     */
    private void getListInfo(List<VideoMonthlistInfo.DataBean.MonthListBean.ListBeanX.ListBean> list) {
        listInfo.clear();
        listInfo.addAll(list);
        initSection();

    }

    private void initSection() {
        if (isFirst) {
            // Always true, because listInfo is only assigned at its declaration.
            if (listInfo != null) {
                videoMonthlistSection = new VideoMonthListSection(this,
                        sectionedRecyclerViewAdapter);
                videoMonthlistSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            videoMonthlistSection.setData(listInfo);
        }

        // An empty list leaves the adapter with no section, though the section still exists and
        // still gets the listener below.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(videoMonthlistSection);
        }
        // Set after the section is added, and again on every load, since each initSection call
        // reaches this line.
        videoMonthlistSection.getShowTextListener(new VideoMonthListSection.showMonthListener() {
            @Override
            public void showText(final VideoMonthListSection.ViewMonthHolderWeek itemHolder) {
                MyTouchListener myTouchListener = new MyTouchListener() {
                    public void onTouchEvent(MotionEvent event) {
                        // 处理手势事件
                        if (event.getAction() == MotionEvent.ACTION_UP) {

                            itemHolder.textDown.setAlpha(1.0f);
                            itemHolder.textTitle.setAlpha(1.0f);
                            itemHolder.img_alph.setAlpha(0.2f);


                        }
                    }
                };
                registerMyTouchListener(myTouchListener);
                // Each time showText is called, another touch listener and another scroll listener
                // are added.
                contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Every scroll sets the titles fully opaque and the image overlay to 0.2
                        // alpha.
                        itemHolder.textDown.setAlpha(1.0f);
                        itemHolder.textTitle.setAlpha(1.0f);
                        itemHolder.img_alph.setAlpha(0.2f);
                    }
                });
            }
        });
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }



    /**
     * Called on each successful full load, so every refresh brings a fresh LinearLayoutManager and
     * a new empty adapter.
     */
    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isFirst to false routes later initSection calls to the refill branch.
                mIsRefreshing = true;
                isFirst=false;
                LoadData();
            }
        });
    }

    /**
     * Appends without a duplicate check, and dispatchTouchEvent calls listeners in this order.
     */
    public void registerMyTouchListener(MyTouchListener myTouchListener) {
        myTouchListeners.add(myTouchListener);
    }


    /**
     * ArrayList.remove(Object) drops the first equal entry and does nothing if none matches, so
     * the caller must keep the instance it registered.
     */
    public void unRegisterMyTouchListener(MyTouchListener myTouchListener) {
        myTouchListeners.remove(myTouchListener);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see each event, including ACTION_UP, before super passes it to the views; the
        // return value comes only from super.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }




}
