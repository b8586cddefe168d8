/*
 * Shows a home screen as one list split into banner, week, brand and topic sections, filled from a
 * SelctedAction request, with pull-to-refresh, a message-count badge from MyAction, and icons that
 * open messages (or login) and search. onCreate gets the actions and a loading dialog,
 * onCreateView binds the views, and onActivityCreated starts the first download. The download
 * callback passes the response to getListInfo, which fills four one-element lists. initSection
 * then creates or refills the section objects, adds them to the shared adapter, attaches the
 * text-opacity scroll listeners, ends the refresh state and reloads the badge. isFirst decides
 * whether initSection makes new section objects or reuses the existing ones.
 */
package com.ixsator.webview.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.HomeSelctedInfo;
import com.ixsator.webview.moudle.MsgNumInfo;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.selected.MessageActivity;
import com.ixsator.webview.ui.selected.section.SelctedTopicSection;
import com.ixsator.webview.ui.selected.section.SelctedWeekSection;
import com.ixsator.webview.ui.selected.section.SelectedBannerSection;
import com.ixsator.webview.ui.selected.section.SelectedBrandSection;
import com.ixsator.webview.ui.usedcar.SearchCarActivity;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectedFragment extends BaseFragment{
    /**
     * Stays true until the first pull-to-refresh; while true, initSection builds new section
     * objects instead of refilling the current ones.
     */
    private boolean isFirst = true;
    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.img_search_my)
    ImageView img_search_my;
    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.text_msgCount)
    TextView text_msgCount;
    /**
     * Set true by the refresh listener and false at the end of initSection; the touch listener in
     * setRecycleNoScroll returns it, so touches are consumed while it is true.
     */
    private boolean mIsRefreshing = false;
    private SelctedAction selctedAction;
    private LoadingDialog loadDialog;
    private SelectedBannerSection selectedBannerSection;
    private SelctedWeekSection selctedWeekSection;
    private SelectedBrandSection selectedBrandSection;
    private SelctedTopicSection selctedTopicSection;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private String uid;
    private MyAction myAction;
    /**
     * After getListInfo each of these four lists holds exactly one element, the matching block of
     * the response, because each section's setData takes a list.
     */
    private List<HomeSelctedInfo.DataBean.TodayListBean>   banner=       new ArrayList<>();
    private List<HomeSelctedInfo.DataBean.WeekListBean> week = new ArrayList<>();
    private List<HomeSelctedInfo.DataBean.BrandCateListBean> brandCate = new ArrayList<>();
    private List<HomeSelctedInfo.DataBean.TopicCateListBean> topicCate = new ArrayList<>();
    /**
     * Last message-count response, sent to MessageActivity as the "masNum" extra; it starts as an
     * empty MsgNumInfo, so the extra is set even before any response has arrived.
     */
    private MsgNumInfo masNum=new MsgNumInfo();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fragment_selected);
        // Both actions and the loading dialog are obtained once here and reused by every later
        // download and badge request.
        selctedAction = dataManger.getSelctedAction();
        myAction = dataManger.getMyAction();
        loadDialog = LoadingDialog.showDialog(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Fills the @Bind fields from the inflated view; onDestroyView unbinds them again.
        ButterKnife.bind(this, view);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 业务初始化
     */
    @Override
    protected void initView() {
        // One SectionedRecyclerViewAdapter is created here and handed to every section that
        // initSection builds later, so the sections and the list share it.
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        // A pull-to-refresh marks a refresh in progress and clears isFirst, so the reload refills
        // the existing section objects instead of creating new ones.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                downLoadSelectedData();
            }
        });
        img_search_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /* 判断是否登录 */
                if (IsLogining.isLogining(getActivity())) {
                    // Logged in: opens MessageActivity with the last count response; otherwise the
                    // user is sent to the login screen.
                    Intent intent = new Intent();
                    intent.putExtra("masNum",masNum);
                    intent.setClass(getActivity(), MessageActivity.class);
                    startActivity(intent);
                } else {
                    GoToLogin();
                }
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent();
                // The search screen is opened with type "1".
                intent.putExtra("type","1");
                intent.setClass(getActivity(),SearchCarActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取消息数
     */
    private void loadMessageCount() {
        // The uid is read from preferences on every call, so a login or logout since the last
        // request is picked up.
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        // No request is made when the stored uid is empty, and the badge keeps its current state.
        if(!uid.equals("")) {
            myAction.getMsgNumInfo(uid, new MyAction.MsgNumIListener() {
                @Override
                public void MsgNumIListener(MsgNumInfo mMsgNumInfo) {
                    // Drops null responses and responses that arrive after the view is gone, since
                    // text_msgCount is then unbound.
                    if (mMsgNumInfo == null || getView() == null) return;
                    // A count of 0 hides the badge; any other count shows it as text, for example
                    // 3 becomes "3". Both branches keep the response for the message screen.
                    if (mMsgNumInfo.getData().getCount() == 0) {
                        masNum=mMsgNumInfo;
                        text_msgCount.setVisibility(View.GONE);
                    } else {
                        masNum=mMsgNumInfo;
                        text_msgCount.setVisibility(View.VISIBLE);
                        text_msgCount.setText(""+mMsgNumInfo.getData().getCount());
                    }
                }
            });

        }
    }
    /**
     * 没有登录 跳转到登录页面
     *
     */
    private void GoToLogin() {
        Intent intent =new Intent();
        intent.setClass(getActivity(), MyLoginActivity.class);
        startActivity(intent);
    }

    /**
     * fragment与父活动建立关联
     *
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
       // The first download runs with isFirst still true, so initSection creates the sections.
       downLoadSelectedData();
    }

    /**
     * 最新地数据
     */
    private void downLoadSelectedData() {
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        // The dialog is shown before the request and dismissed first thing in the callback, even
        // when the response is null.
        loadDialog.show();
        selctedAction.HomeSelcted(new SelctedAction.HomeSelctedDataListener() {
            @Override
            public void HomeSelctedInfoData(HomeSelctedInfo mHomeSelctedInfo) {
                loadDialog.dismiss();
                // Lists are filled only when the response and its data exist and the fragment
                // still has a view.
                if(mHomeSelctedInfo != null && mHomeSelctedInfo.getData() !=null && getView() != null){
                    getListInfo(mHomeSelctedInfo);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is reloaded each time the fragment resumes.
        loadMessageCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        // Runs on both hide and show, so the badge is reloaded either way.
        loadMessageCount();
    }

    /**
     * 分配分类数据
     *
     * @param mHomeSelctedInfo
     */
    private void getListInfo(HomeSelctedInfo mHomeSelctedInfo) {
        // Clearing first keeps each list at exactly one element per response; add also accepts a
        // null block, so every size is 1 after this method.
        banner.clear();
        week.clear();
        brandCate.clear();
        topicCate.clear();
        banner.add(mHomeSelctedInfo.getData().getToday_list());
        week.add(mHomeSelctedInfo.getData().getWeek_list());
        brandCate.add(mHomeSelctedInfo.getData().getBrand_cate_list());
        topicCate.add(mHomeSelctedInfo.getData().getTopic_cate_list());
        initSection();
    }

    /**
     * 数据填充
     */
    private void initSection() {
        // Sections are created on the first load or whenever the banner section does not exist
        // yet; otherwise all sections are removed from the adapter and the existing objects get
        // the new data, so they are not added a second time.
        if(isFirst || selectedBannerSection == null) {
            if (banner != null) {
                selectedBannerSection = new SelectedBannerSection(getActivity(), sectionedRecyclerViewAdapter);
                selectedBannerSection.setData(banner);
            }
            if (week != null) {
                selctedWeekSection = new SelctedWeekSection(getActivity(), sectionedRecyclerViewAdapter);
                selctedWeekSection.setData(week);
            }

            if (brandCate != null) {
                selectedBrandSection = new SelectedBrandSection(getActivity(), sectionedRecyclerViewAdapter);
                selectedBrandSection.setData(brandCate);
            }
            if (topicCate != null) {
                selctedTopicSection = new SelctedTopicSection(getActivity(), sectionedRecyclerViewAdapter);
                selctedTopicSection.setData(topicCate);
            }
        }else {
            sectionedRecyclerViewAdapter.removeAllSections();
            selectedBannerSection.setData(banner);
            selctedWeekSection.setData(week);
            selectedBrandSection.setData(brandCate);
            selctedTopicSection.setData(topicCate);

        }
        // Sections are added in the order banner, week, brand, topic, and any list of size 0 is
        // skipped.
        if(banner.size()!=0){
            sectionedRecyclerViewAdapter.addSection(selectedBannerSection);
        }
        if(week.size()!=0){
            sectionedRecyclerViewAdapter.addSection(selctedWeekSection);
        }
        if(brandCate.size()!=0){
            sectionedRecyclerViewAdapter.addSection(selectedBrandSection);
        }
        if(topicCate.size()!=0){
            sectionedRecyclerViewAdapter.addSection(selctedTopicSection);
        }
        /**
          * 文字交互
          */
        selctedWeekSection.getShowTextListener(new SelctedWeekSection.showTextListener() {
            @Override
            public void showText(final SelctedWeekSection.HomeViewHolderWeek itemHolder) {
                contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        itemHolder.textDown.setAlpha(1.0f);
                        itemHolder.textTitle.setAlpha(1.0f);
                        itemHolder.img_alph.setAlpha((float) 0.2);
                        MainActivity.MyTouchListener myTouchListener = new MainActivity.MyTouchListener() {
                            @Override
                            public void onTouchEvent(MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    //重置为原来状态
                                    itemHolder.textDown.setAlpha(1.0f);
                                    itemHolder.textTitle.setAlpha(1.0f);
                                    itemHolder.img_alph.setAlpha((float) 0.2);
                                }
                            }
                        };
                        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });
            }
        });
        // Same opacity handling as the week section, applied to the banner's overlay view and its
        // two text views.
        selectedBannerSection.getShowBannerListener(new SelectedBannerSection.showBannerListener() {

            @Override
            public void showText(final View alphaView, final TextView titleView, final TextView infoView) {
                contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        titleView.setAlpha(1.0f);
                        infoView.setAlpha(1.0f);
                        alphaView.setAlpha((float) 0.2);
                        MainActivity.MyTouchListener myTouchListener = new MainActivity.MyTouchListener() {
                            @Override
                            public void onTouchEvent(MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    //重置为原来状态
                                    titleView.setAlpha(1.0f);
                                    infoView.setAlpha(1.0f);
                                    alphaView.setAlpha((float) 0.2);
                                }
                            }
                        };
                        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);
                    }

                });
            }
        });
        // The spinner and refresh flag are reset only after the sections are in place, and the
        // badge is then reloaded.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        loadMessageCount();
    }
    @Override
    protected void getOkhttpData() {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the callbacks check getView() before using
        // them.
        ButterKnife.unbind(this);
    }

    /**
     * 刷新时拦截列表触摸
     */
    private void setRecycleNoScroll() {
        // Returning true from onTouch consumes the event, so the list ignores touches while
        // mIsRefreshing is true and handles them normally otherwise.
        contentRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
    }
}
