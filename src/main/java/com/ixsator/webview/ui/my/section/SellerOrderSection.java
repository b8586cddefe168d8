/*
 * Lists the orders a seller has sold as one section of a sectioned RecyclerView, one
 * item_sellerorder row per order. setData copies the orders into the section's list and refreshes
 * the shared adapter, which then binds rows by position. Binding writes the goods and price texts,
 * then reads the order status string to pick the status label, which action button shows and what
 * it does. Tapping the row or the red button opens SellerOrderDetailActivity; the black delete
 * button calls MyAction.getsellerDel behind the caller's LoadingDialog and, on success, posts an
 * upDataEvent on EventBus.
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.SellerOrderListInfo;
import com.ixsator.webview.moudle.sellerDelInfo;
import com.ixsator.webview.ui.my.SellerOrderDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 卖出中订单
 */
public class SellerOrderSection extends StatelessSection {
    /**
     * Used both to load images and resources and to start activities from click handlers.
     */
    private Context context;
    /**
     * Owned by this section; only setData changes it, and the row count is its size.
     */
    private List<SellerOrderListInfo.DataBean> list = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Both the request helper and the dialog come from the caller and are shared with it; this
     * section only shows and dismisses the dialog around a delete.
     */
    private MyAction myAction;
    private LoadingDialog loadDialog;

    public SellerOrderSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, MyAction myAction, LoadingDialog loadDialog) {
        // Passes item_sellerorder as the layout for this section's item rows.
        super(R.layout.item_sellerorder);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.myAction = myAction;
        this.loadDialog = loadDialog;
    }


    /**
     * Replaces rather than appends: passing three orders always leaves three rows. A null list
     * makes addAll throw before the adapter is notified.
     */
    public void setData(List<SellerOrderListInfo.DataBean> data) {
        this.list.clear();
        this.list.addAll(data);
        this.sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because getItemViewHolder returns this section's ViewHolder for every
        // row.
        final ViewHolder itemHolder = (ViewHolder) holder;
        GlideUtils.get(context).getImage(list.get(position).getGoods_logo(), context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_img, R.anim.fade_in);
        itemHolder.text_order_number.setText(list.get(position).getOrder_number());
        itemHolder.text_goods_name.setText(list.get(position).getGoods_name());
        itemHolder.text_attrval.setText(list.get(position).getAttrval());
        itemHolder.text_time.setText(list.get(position).getCreatetime());
        // Quantity is shown twice: a num of 2 gives "x2" here and "共2件商品" in text_num below.
        itemHolder.text_topnum.setText("x" + list.get(position).getNum());
        itemHolder.text_num.setText("共" + list.get(position).getNum() + "件商品");
        // Postage and total are prefixed with their labels and a yuan sign as they come, so a
        // postage of 8.00 reads "运费：¥8.00"; no number formatting is applied.
        itemHolder.text_youfei.setText("运费：¥" + list.get(position).getPostage());
        itemHolder.text_total.setText("总计：¥" + list.get(position).getTotal());

        // getOrder_status() must not be null, or equals throws. Each known status sets the label
        // and which of the two buttons shows. Status 1 shows the red ship button, 3 and 5 show the
        // black delete button, and 7 shows the black button with another label. Statuses 2 and 4
        // show neither button; any other status shows no label and neither button.
        if (list.get(position).getOrder_status().equals("1")) {
            itemHolder.text_order_status.setText("待发货");
            itemHolder.text_btn_black.setVisibility(View.GONE);
            itemHolder.text_btn_red.setVisibility(View.VISIBLE);
            itemHolder.text_btn_red.setText("我要发货");
        } else if (list.get(position).getOrder_status().equals("2")) {
            itemHolder.text_order_status.setText("待收货");
            itemHolder.text_btn_black.setVisibility(View.GONE);
            itemHolder.text_btn_red.setVisibility(View.GONE);
        } else if (list.get(position).getOrder_status().equals("3")) {
            itemHolder.text_order_status.setText("交易完成");
            itemHolder.text_btn_black.setVisibility(View.VISIBLE);
            itemHolder.text_btn_red.setVisibility(View.GONE);
            itemHolder.text_btn_black.setText("删除订单");
        } else if (list.get(position).getOrder_status().equals("4")) {
            itemHolder.text_order_status.setText("退款中");
            itemHolder.text_btn_black.setVisibility(View.GONE);
            itemHolder.text_btn_red.setVisibility(View.GONE);
        } else if (list.get(position).getOrder_status().equals("5")) {
            itemHolder.text_order_status.setText("退款成功");
            itemHolder.text_btn_black.setVisibility(View.VISIBLE);
            itemHolder.text_btn_red.setVisibility(View.GONE);
            itemHolder.text_btn_black.setText("删除订单");
        } else if (list.get(position).getOrder_status().equals("7")) {
            itemHolder.text_order_status.setText("交易关闭");
            itemHolder.text_btn_black.setVisibility(View.VISIBLE);
            itemHolder.text_btn_red.setVisibility(View.GONE);
            itemHolder.text_btn_black.setText("退款失败");
        } else {
            itemHolder.text_order_status.setText("");
            itemHolder.text_btn_black.setVisibility(View.GONE);
            itemHolder.text_btn_red.setVisibility(View.GONE);
        }


        // Captured per bind so each listener acts on the id of the order this row showed when it
        // was bound.
        final String order_goods_id = list.get(position).getId();

        // Click handlers follow the status. The red button ships for 1, and the black button
        // deletes for 3, 5 and 6; for any other status it does nothing.
        if (list.get(position).getOrder_status().equals("1")) {
            // Set only for status 1, the one status that shows the red button.
            itemHolder.text_btn_red.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    woyaofahuo(order_goods_id);
                }
            });
        } else if (list.get(position).getOrder_status().equals("3") || list.get(position).getOrder_status().equals("5") || list.get(position).getOrder_status().equals("6")) {
            itemHolder.text_btn_black.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shanchudingdan(order_goods_id);
                }
            });
        } else {
            // Clearing the listener stops a recycled row's delete handler from carrying over to a
            // row whose status has no delete action, such as 7.
            itemHolder.text_btn_black.setOnClickListener(null);
        }

        // A tap anywhere on this area opens the order detail with the same order_goods_id extra
        // that the red button sends.
        itemHolder.ll_tototo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("order_goods_id", order_goods_id);
                intent.setClass(context, SellerOrderDetailActivity.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Makes no request itself: it starts SellerOrderDetailActivity with the order id, exactly as a
     * row tap does.
     */
    private void woyaofahuo(String order_goods_id) {
        Intent intent = new Intent();
        intent.putExtra("order_goods_id", order_goods_id);
        intent.setClass(context, SellerOrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * The dialog is dismissed inside the callback, before the toast. The server message is shown
     * whatever the code, and only code 200 posts the "sellerDel" event. The list is not changed
     * here, so rows change only through a later setData.
     */
    private void shanchudingdan(String order_goods_id) {
        // Shown before the request so it covers the wait; the callback is the only place in this
        // section that dismisses it.
        loadDialog.show();
        myAction.getsellerDel(order_goods_id, new MyAction.sellerDelListener() {
            @Override
            public void sellerDelListener(sellerDelInfo msellerDelInfo) {
                loadDialog.dismiss();
                // A null result ends the handling after the dialog is gone, with no toast and no
                // event.
                if (msellerDelInfo == null) return;
                ToastUtil.showToastOnce(context, msellerDelInfo.getMessage());
                if (msellerDelInfo.getCode() == 200) {
                    // Posted on the default EventBus, so any component registered for upDataEvent
                    // receives it.
                    EventBus.getDefault().post(new upDataEvent("sellerDel"));
                }
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_order_number)
        public TextView text_order_number;
        @Bind(R.id.text_order_status)
        public TextView text_order_status;
        @Bind(R.id.img_img)
        public ImageView img_img;
        @Bind(R.id.text_goods_name)
        public TextView text_goods_name;
        @Bind(R.id.text_attrval)
        public TextView text_attrval;
        @Bind(R.id.text_time)
        public TextView text_time;
        @Bind(R.id.text_topnum)
        public TextView text_topnum;
        @Bind(R.id.text_num)
        public TextView text_num;
        @Bind(R.id.text_youfei)
        public TextView text_youfei;
        @Bind(R.id.text_total)
        public TextView text_total;
        @Bind(R.id.text_btn_black)
        public TextView text_btn_black;
        @Bind(R.id.text_btn_red)
        public TextView text_btn_red;
        @Bind(R.id.ll_tototo)
        public LinearLayout ll_tototo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
