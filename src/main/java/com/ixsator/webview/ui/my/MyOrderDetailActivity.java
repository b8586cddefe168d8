/*
 * Shows one order's details and, for an unpaid order, a bar that leads to payment. onCreate reads
 * the order ids and status from the Intent, shows a loading dialog and calls DownLoad, which asks
 * MyAction for the detail by order_goods_id. A non-null reply goes first to initView, which sets
 * up the pay bar, the list adapter and the refresh handler. It then goes to getListInfo and
 * initSection, which put the single DataBean into a section on that adapter. A pull to refresh or
 * an upDataEvent from EventBus runs DownLoad again; the activity registers on the bus in onCreate
 * and unregisters in onDestroy.
 */
package com.ixsator.webview.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.MyOrderDetailInfo;
import com.ixsator.webview.ui.ZhiFuBaoPayActivity;
import com.ixsator.webview.ui.my.section.MyOrderDetialSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//订单详情
public class MyOrderDetailActivity extends BaseActivity {

    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_toPay)
    LinearLayout ll_toPay;
    @Bind(R.id.text_order_price)
    TextView text_order_price;
    @Bind(R.id.text_toPay)
    TextView text_toPay;


    private String order_goods_id;
    private String order_id;
    private String order_status;

    /**
     * Set to true when a pull to refresh starts and cleared again in initSection.
     */
    private boolean mIsRefreshing = false;
    /**
     * True until the first pull to refresh. It decides whether initSection builds a new section or
     * reuses the existing one.
     */
    private boolean isFirst = true;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private MyOrderDetialSection myOrderDetialSection;
    private List<MyOrderDetailInfo.DataBean> listInfo = new ArrayList<>();
    private MyAction myAction;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorderdetail);
        showToolbar();
        setToolbarTitle("订单详情");
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        myAction = dataManger.getMyAction();
        // The dialog is dismissed as soon as the DownLoad callback runs, even when the reply is
        // null.
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        // Only order_goods_id is sent with the request; order_id is used later when opening the
        // payment screen.
        order_goods_id = getIntent().getStringExtra("order_goods_id");
        order_id = getIntent().getStringExtra("order_id");
        order_status = getIntent().getStringExtra("order_status");
        DownLoad();

    }

    private void DownLoad() {
        myAction.getOrderdetail(order_goods_id, new MyAction.orderdetailListener() {
            @Override
            public void orderdetailListener(MyOrderDetailInfo mMyOrderDetailInfo) {
                loadDialog.dismiss();
                // A null reply only closes the dialog and leaves the screen as it was.
                if (mMyOrderDetailInfo != null) {
                    // initView must run before getListInfo, because it creates the
                    // SectionedRecyclerViewAdapter that initSection adds the section to.
                    initView(mMyOrderDetailInfo.getData());
                    getListInfo(mMyOrderDetailInfo.getData());
                }
            }
        });
    }

    private void getListInfo(MyOrderDetailInfo.DataBean data) {
        // The detail is a single DataBean, so after these two lines the list always holds exactly
        // one item.
        listInfo.clear();
        listInfo.add(data);
        initSection();

    }

    private void initSection() {
        // On the first load the section is created around the current adapter. On later loads all
        // sections are removed and the existing section is given the new list.
        if (isFirst) {
            if (listInfo != null) {
                myOrderDetialSection = new MyOrderDetialSection(this, sectionedRecyclerViewAdapter);
                myOrderDetialSection.setData(listInfo);
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            myOrderDetialSection.setData(listInfo);
        }
        // Skips adding the section when the list is empty; coming from getListInfo the list has
        // one item, so the section is added.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(myOrderDetialSection);
        }
        // Stops the refresh spinner whether the load came from a pull, an event or the first
        // start.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    private void initView(final MyOrderDetailInfo.DataBean data) {
        // Status "0" is the only one that shows the pay bar; for example, a price of 25 is shown
        // as "¥ 25". Any other status hides the bar.
        if (data.getOrder_status().equals("0")) {
            text_order_price.setText("¥ " + data.getOrder_price());
            ll_toPay.setVisibility(View.VISIBLE);
            ll_toPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            ll_toPay.setVisibility(View.GONE);
        }

        // Each call builds a new adapter, sets it on the RecyclerView and replaces the refresh and
        // pay listeners.
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        //刷新
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                // Clearing isFirst makes the next initSection reuse the existing section instead
                // of building a new one.
                isFirst = false;
                DownLoad();

            }
        });

        text_toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends order_id and the price, turned into a String, to ZhiFuBaoPayActivity, then
                // closes this page so Back does not return to it.
                Intent intent = new Intent();
                intent.putExtra("order_id", order_id);
                intent.putExtra("price", data.getOrder_price() + "");
                intent.setClass(MyOrderDetailActivity.this, ZhiFuBaoPayActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Runs on the main thread for every upDataEvent posted on the default bus. It stores the
     * event's message as order_status and reloads the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        order_status = messageEvent.getMessage();
        DownLoad();
    }

    @Override
    protected void onToolbarLeftButtonClicked(View v) {
        // Posts "shuaxinyemian" so that the order list reloads, then closes the page.
        EventBus.getDefault().post(new upDataEvent("shuaxinyemian"));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the bus stops delivering events to a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
