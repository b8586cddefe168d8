/*
 * Supplies one block of a sectioned list for an order detail screen: an address header followed by
 * one row per ordered item. setData copies the data into listInfo and asks the shared adapter to
 * redraw. The adapter then reads getContentItemsTotal and calls the bind methods, which all read
 * only the first DataBean in listInfo. Each row shows goods, prices and the times that apply to
 * its order status, and for some statuses it shows an entry that opens RefundActivity for that
 * item. setData has to run with a non-empty list before the adapter binds, because every read
 * starts at listInfo.get(0).
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.MyOrderDetailInfo;
import com.ixsator.webview.ui.my.RefundActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetialSection extends StatelessSection {
    private Context context;
    /**
     * Adapter that holds this section; it is used only to trigger a full redraw after new data
     * arrives.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Holds the data last passed to setData. The list instance lives as long as the section, and
     * only its contents are swapped.
     */
    private List<MyOrderDetailInfo.DataBean> listInfo = new ArrayList<>();

    public MyOrderDetialSection(Context context,SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        // item_detail_head must contain the ids bound by ViewHolderHead, and item_orderdetail the
        // ids bound by ViewHolder, or binding fails when a holder is created.
        super(R.layout.item_detail_head, R.layout.item_orderdetail);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    public void setData(List<MyOrderDetailInfo.DataBean> data) {
        // Clearing before adding makes repeated calls replace the data rather than append to it. A
        // null argument fails in addAll after the old contents are already gone.
        listInfo.clear();
        listInfo.addAll(data);
        // Notifies the whole adapter, not just this section's range, so every section it holds
        // rebinds.
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // The row count is the size of the first DataBean's orderinfo list; further DataBeans
        // never add rows. With listInfo empty this get(0) throws, so the adapter must not query
        // the section before setData has delivered data.
        return listInfo.get(0).getOrderinfo().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on getItemViewHolder returning ViewHolder for this section's rows.
        final ViewHolder itemHolder = (ViewHolder) holder;
        //图片
        GlideUtils.get(context).getImage(listInfo.get(0).getOrderinfo().get(position).getGoods_logo(), context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_img, R.anim.fade_in);
        //卖家
        itemHolder.text_seller_name.setText(listInfo.get(0).getOrderinfo().get(position).getSeller_name());
        //订单状态 0待付款1待发货2待收货3已收货4退款中5退款成功6交易关闭
        itemHolder.text_tracking_number.setVisibility(View.GONE);
        // Recycled holders keep the visibility set for a previous row, so the optional time and
        // tracking views are hidden first. Each status branch below then turns back on only the
        // ones it fills. text_createtime is not reset here; each branch makes it visible itself.
        itemHolder.text_paytime.setVisibility(View.GONE);
        itemHolder.text_sendtime.setVisibility(View.GONE);
        itemHolder.text_returntime.setVisibility(View.GONE);
        itemHolder.text_canceltime.setVisibility(View.GONE);
        // Statuses are compared as string codes, so getOrder_status must not return null. Example:
        // status "2" shows the tracking number and the create, pay and send times, while the
        // return and cancel times stay hidden from the reset above.
        if (listInfo.get(0).getOrderinfo().get(position).getOrder_status().equals("0")){
            itemHolder.text_order_status.setText("待付款");
            itemHolder.text_createtime.setVisibility(View.VISIBLE);
            itemHolder.text_createtime.setText("下单时间："+listInfo.get(0).getOrderinfo().get(position).getCreatetime());
        }else if (listInfo.get(0).getOrderinfo().get(position).getOrder_status().equals("1")){
            itemHolder.text_order_status.setText("待发货");
            itemHolder.text_createtime.setVisibility(View.VISIBLE);
            itemHolder.text_createtime.setText("下单时间："+listInfo.get(0).getOrderinfo().get(position).getCreatetime());
            itemHolder.text_paytime.setVisibility(View.VISIBLE);
            itemHolder.text_paytime.setText("支付时间："+listInfo.get(0).getOrderinfo().get(position).getPaytime());
        }else if (listInfo.get(0).getOrderinfo().get(position).getOrder_status().equals("2")){
            itemHolder.text_order_status.setText("待收货");
            itemHolder.text_tracking_number.setVisibility(View.VISIBLE);
            itemHolder.text_tracking_number.setText("快递单号："+listInfo.get(0).getOrderinfo().get(position).getTracking_number());
            itemHolder.text_createtime.setVisibility(View.VISIBLE);
            itemHolder.text_createtime.setText("下单时间："+listInfo.get(0).getOrderinfo().get(position).getCreatetime());
            itemHolder.text_paytime.setVisibility(View.VISIBLE);
            itemHolder.text_paytime.setText("支付时间："+listInfo.get(0).getOrderinfo().get(position).getPaytime());
            itemHolder.text_sendtime.setVisibility(View.VISIBLE);
            itemHolder.text_sendtime.setText("发货时间："+listInfo.get(0).getOrderinfo().get(position).getSendtime());
        }else if (listInfo.get(0).getOrderinfo().get(position).getOrder_status().equals("3")){
            itemHolder.text_order_status.setText("已收货");
            itemHolder.text_tracking_number.setVisibility(View.VISIBLE);
            itemHolder.text_tracking_number.setText("快递单号："+listInfo.get(0).getOrderinfo().get(position).getTracking_number());
            itemHolder.text_createtime.setVisibility(View.VISIBLE);
            itemHolder.text_createtime.setText("下单时间："+listInfo.get(0).getOrderinfo().get(position).getCreatetime());
            itemHolder.text_paytime.setVisibility(View.VISIBLE);
            itemHolder.text_paytime.setText("支付时间："+listInfo.get(0).getOrderinfo().get(position).getPaytime());
            itemHolder.text_sendtime.setVisibility(View.VISIBLE);
            itemHolder.text_sendtime.setText("发货时间："+listInfo.get(0).getOrderinfo().get(position).getSendtime());
        }else if (listInfo.get(0).getOrderinfo().get(position).getOrder_status().equals("4")){
            // Codes 4 and 5 fill the same three time rows (create, pay and return) and differ only
            // in the status text.
            itemHolder.text_order_status.setText("退款中");
            itemHolder.text_createtime.setVisibility(View.VISIBLE);
            itemHolder.text_createtime.setText("下单时间："+listInfo.get(0).getOrderinfo().get(position).getCreatetime());
            itemHolder.text_paytime.setVisibility(View.VISIBLE);
            itemHolder.text_paytime.setText("支付时间："+listInfo.get(0).getOrderinfo().get(position).getPaytime());
            itemHolder.text_returntime.setVisibility(View.VISIBLE);
            itemHolder.text_returntime.setText("退货时间："+listInfo.get(0).getOrderinfo().get(position).getReturntime());
        }else if (listInfo.get(0).getOrderinfo().get(position).getOrder_status().equals("5")){
            itemHolder.text_order_status.setText("退款成功");
            itemHolder.text_createtime.setVisibility(View.VISIBLE);
            itemHolder.text_createtime.setText("下单时间："+listInfo.get(0).getOrderinfo().get(position).getCreatetime());
            itemHolder.text_paytime.setVisibility(View.VISIBLE);
            itemHolder.text_paytime.setText("支付时间："+listInfo.get(0).getOrderinfo().get(position).getPaytime());
            itemHolder.text_returntime.setVisibility(View.VISIBLE);
            itemHolder.text_returntime.setText("退货时间："+listInfo.get(0).getOrderinfo().get(position).getReturntime());
        }else if (listInfo.get(0).getOrderinfo().get(position).getOrder_status().equals("6")){
            // Code 6 shows creation and cancel times but no pay time.
            itemHolder.text_order_status.setText("交易关闭");
            itemHolder.text_createtime.setVisibility(View.VISIBLE);
            itemHolder.text_createtime.setText("下单时间："+listInfo.get(0).getOrderinfo().get(position).getCreatetime());
            itemHolder.text_canceltime.setVisibility(View.VISIBLE);
            itemHolder.text_canceltime.setText("取消时间："+listInfo.get(0).getOrderinfo().get(position).getCanceltime());
        }
        // Score price is shown as a deduction and postage, below, as an addition. Each value is
        // appended as the getter returns it, so a score price of 5 reads "- ¥ 5".
        itemHolder.text_jifen.setText("- ¥ "+listInfo.get(0).getOrderinfo().get(position).getScore_price());
        itemHolder.text_zongji.setText("¥ "+listInfo.get(0).getOrderinfo().get(position).getTotal_price());
        itemHolder.text_goods_name.setText(listInfo.get(0).getOrderinfo().get(position).getGoods_name());
        itemHolder.text_attrval.setText("规格："+listInfo.get(0).getOrderinfo().get(position).getAttrval());
        // text_total_price receives the unit price; the order total goes to text_zongji above.
        itemHolder.text_total_price.setText("¥ "+listInfo.get(0).getOrderinfo().get(position).getUnit_price());
        itemHolder.text_postage.setText("+ ¥ "+listInfo.get(0).getOrderinfo().get(position).getPostage());
        itemHolder.text_order_number.setText("订单编号："+listInfo.get(0).getOrderinfo().get(position).getOrder_number());
        // The refund entry in text_num is shown only for codes 1 and 2, and hidden for all other
        // statuses. The listener is reassigned on each bind that shows it, so a recycled view
        // opens the item it currently displays.
        if (listInfo.get(0).getOrderinfo().get(position).getOrder_status().equals("1") || listInfo.get(0).getOrderinfo().get(position).getOrder_status().equals("2")){
            // Copied into a final local so that the click handler, which runs later, uses the id
            // of the row being bound now.
            final String order_goods_id = listInfo.get(0).getOrderinfo().get(position).getId();//订单商品id
            itemHolder.text_num.setVisibility(View.VISIBLE);
            itemHolder.text_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Passes the orderinfo entry's own id, not its order number, under the extra
                    // key order_goods_id.
                    intent.putExtra("order_goods_id",order_goods_id);
                    intent.setClass(context, RefundActivity.class);
                    // Starts the screen from the constructor's context with no flags added, so
                    // that context should be an Activity.
                    context.startActivity(intent);
                }
            });
        }else {
            // A hidden view keeps its old listener, but it cannot be clicked while GONE.
            itemHolder.text_num.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new ViewHolderHead(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final ViewHolderHead itemHolder = (ViewHolderHead) holder;
        // Reads the address of the first DataBean only; text_name_tel receives just the name.
        itemHolder.text_name_tel.setText(listInfo.get(0).getAddress().getName());
        // Province, city and county are joined with no separator, so parts A, B and C end the text
        // as "ABC".
        itemHolder.text_address.setText("收货地址："+listInfo.get(0).getAddress().getProvince() +listInfo.get(0).getAddress().getCity() +listInfo.get(0).getAddress().getCounty());
    }

    /**
     * Holds the seventeen widgets of one item row. The fields are non-private because the binder
     * class in this package assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_seller_name)
        public TextView text_seller_name;
        @Bind(R.id.text_order_status)
        public TextView text_order_status;
        @Bind(R.id.img_img)
        public ImageView img_img;
        @Bind(R.id.text_goods_name)
        public TextView text_goods_name;
        @Bind(R.id.text_attrval)
        public TextView text_attrval;
        @Bind(R.id.text_num)
        public TextView text_num;
        @Bind(R.id.text_total_price)
        public TextView text_total_price;
        @Bind(R.id.text_postage)
        public TextView text_postage;
        @Bind(R.id.text_order_number)
        public TextView text_order_number;
        @Bind(R.id.text_createtime)
        public TextView text_createtime;
        @Bind(R.id.text_paytime)
        public TextView text_paytime;
        @Bind(R.id.text_sendtime)
        public TextView text_sendtime;
        @Bind(R.id.text_canceltime)
        public TextView text_canceltime;
        @Bind(R.id.text_returntime)
        public TextView text_returntime;
        @Bind(R.id.text_jifen)
        public TextView text_jifen;
        @Bind(R.id.text_zongji)
        public TextView text_zongji;
        @Bind(R.id.text_tracking_number)
        public TextView text_tracking_number;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor gives every holder its widgets before any bind call
            // reaches it.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.text_name_tel)
        public TextView text_name_tel;
        @Bind(R.id.text_address)
        public TextView text_address;

        ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
