/*
 * Shows one category's content list. onCreate registers for EventBus and calls LoadData, which
 * makes a request with "1" as the first argument only to read the category's item count.
 * LoadAllData then repeats the request with that count and builds the screen. initView installs a
 * new SectionedRecyclerViewAdapter, and initSection puts a single ClassifcationSection holding the
 * data into it. A swipe refresh or an "upDataClassifcation" event reruns the same two requests.
 * Every touch event first passes through the registered MyTouchListener list, which the section's
 * item callback uses to reset the item's alpha when the finger lifts.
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
import com.ixsator.webview.moudle.ClassifcationInfo;
import com.ixsator.webview.ui.selected.section.ClassifcationSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifcationActivity extends BaseActivity {


    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Stays true until the first swipe refresh. While it is true, initSection builds a new section
     * instead of refilling the existing one.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;

    /**
     * Holds at most one element, because getListInfo clears the list and then adds the single
     * DataBean from the response.
     */
    private List<ClassifcationInfo.DataBean> listInfo = new ArrayList<>();

    private ClassifcationSection classifcationSection;
    private String title;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private SelctedAction selctedAction;
    private LoadingDialog loadDialog;
    private String uid = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        hideToolbar();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        selctedAction = dataManger.getSelctedAction();
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();

        LoadData();

    }
    /**
     * First step of the load: cate_id comes from the launching intent, and the response is used
     * only for getCate_more_list().getCount(). A null response closes the dialog and stops the
     * spinner. A response whose getData() is null ends here without touching either.
     */
    private void LoadData() {
        // Read again on every load, so the requests and the section both get the uid currently
        // stored in preferences.
        uid = PreferencesManager.getInstance(this).get("uid");
        final String cate_id = getIntent().getStringExtra("cate_id");

        selctedAction.Classifcationlist("1","1",cate_id,uid,new SelctedAction.ClassifcationDataListener() {
            @Override
            public void ClassifcationDataListener(ClassifcationInfo mClassifcationInfo) {
                if (mClassifcationInfo == null) { loadDialog.dismiss(); mRefreshLayout.setRefreshing(false); return; }
                if (mClassifcationInfo.getData()!=null){
                    LoadAllData(cate_id,mClassifcationInfo.getData().getCate_more_list().getCount());
                }

            }
        });


    }


    /**
     * Second step: the same request with the real count as the first argument, for example "12"
     * where step one passed "1", so a single response carries the whole list.
     */
    private void LoadAllData(String cate_id, String count) {
        selctedAction.Classifcationlist(count,"1",cate_id,uid,new SelctedAction.ClassifcationDataListener() {
            @Override
            public void ClassifcationDataListener(ClassifcationInfo mClassifcationInfo) {
                if (mClassifcationInfo == null) { loadDialog.dismiss(); mRefreshLayout.setRefreshing(false); return; }
                if (mClassifcationInfo.getData()!=null){
                    loadDialog.dismiss();
                    // Stored before initView and getListInfo because initSection passes title to
                    // the section's setData.
                    title = mClassifcationInfo.getData().getTitle_list();
                    // Must run before getListInfo: it creates the adapter that initSection gives
                    // to the section and adds the section to.
                    initView(mClassifcationInfo);
                    getListInfo(mClassifcationInfo.getData());

                }

            }
        });


    }

    private void getListInfo(ClassifcationInfo.DataBean listData) {
        listInfo.clear();
        listInfo.add(listData);
        initSection();
    }

    private void initSection() {

        // On the first load a section is built with the adapter, action, dialog and uid. Later
        // loads empty the adapter and refill the same section object.
        if (isFirst) {
            if (listInfo != null) {
                classifcationSection = new ClassifcationSection(this, sectionedRecyclerViewAdapter,selctedAction,loadDialog,uid);
                classifcationSection.setData(listInfo,title);

            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            classifcationSection.setData(listInfo,title);

        }
        // An empty list leaves the adapter with no section, so nothing is shown.
        if (listInfo.size() != 0)
            sectionedRecyclerViewAdapter.addSection(classifcationSection);
        // The section calls showText with an item holder. Each call registers one more touch
        // listener and one more scroll listener, and both set that holder's texts to full opacity
        // and its image overlay to 0.2 alpha.
        classifcationSection.getShowTextListener(new ClassifcationSection.showClassListener() {
            @Override
            public void showText(final ClassifcationSection.ViewClassifictionHolder itemHolder) {
                MyTouchListener myTouchListener = new MyTouchListener() {
                    @Override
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
                contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        itemHolder.textDown.setAlpha(1.0f);
                        itemHolder.textTitle.setAlpha(1.0f);
                        itemHolder.img_alph.setAlpha(0.2f);
                    }
                });

            }
        });
        // The spinner stops only after the section is in place, so a swipe refresh shows progress
        // until the new data is displayed.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;

    }

    /**
     * Runs after every successful full load, so each load installs a new adapter and sets the
     * refresh listener again.
     */
    private void initView(ClassifcationInfo mClassifcationInfo) {
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));

        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                // Marks later loads as refreshes, so initSection refills the existing section
                // instead of building a new one.
                isFirst = false;
                LoadData();
            }
        });
    }

    /**
     * Delivered on the main thread, so LoadData's UI work is allowed here. Any other message text
     * is ignored, and isFirst is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        if (messageEvent.getMessage().equals("upDataClassifcation")){
            LoadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate. Without it, EventBus would keep a reference to this
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    //(底部显示)滑动监听
    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    // 保存MyTouchListener接口的列表
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event, including down and move, reaches each registered listener before normal
        // dispatch. The listeners cannot consume an event, because the result always comes from
        // super.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

}
