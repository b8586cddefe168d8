/*
 * Shows a list of orders as one section of a sectioned RecyclerView. Each row shows the item
 * count, postage and total, up to two action buttons chosen by the order's status code, and one
 * inflated sub-row per goods item that opens the order detail screen. setData replaces the backing
 * list and redraws the shared adapter, and binding and click handlers read that list by position.
 * The cancel, delete and confirm actions call MyAction while the shared loading dialog is shown,
 * and post an upDataEvent("shuaxinyemian") on code 200 so subscribers can reload. The pay action
 * only opens the detail screen.
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.CancelOrderInfo;
import com.ixsator.webview.moudle.ConfirmOrderInfo;
import com.ixsator.webview.moudle.DelorderInfo;
import com.ixsator.webview.moudle.myOrderListInfo;
import com.ixsator.webview.ui.my.MyOrderDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderListSection extends StatelessSection {


    /**
     * Orders backing the section, replaced wholesale by setData and read by position both at bind
     * time and when a button is clicked.
     */
    private List<myOrderListInfo.DataBean> list = new ArrayList<>();
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private MyAction myAction;
    private LoadingDialog loadDialog;


    /**
     * The row layout item_myorderlist is handed to the base section, and the adapter, action and
     * loading dialog are shared with the caller.
     */
    public MyOrderListSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, MyAction myAction, LoadingDialog loadDialog) {
        super(R.layout.item_myorderlist);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.myAction = myAction;
        this.loadDialog = loadDialog;
    }

    /**
     * The section keeps its own list and copies the entries in after clearing it, so later
     * additions or removals on the caller's list are not seen. Every section of the adapter is
     * redrawn, not just this one.
     */
    public void setData(List<myOrderListInfo.DataBean> data) {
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
        final ViewHolder itemHolder = (ViewHolder) holder;

        itemHolder.text_num.setText("共" + list.get(position).getNum() + "件商品");
        itemHolder.text_youfei.setText("运费：¥ " + list.get(position).getPostage());
        itemHolder.text_price.setText("总计：¥ " + list.get(position).getOrder_price());

        // Holders are recycled, so sub-rows from the order last bound here must be removed or they
        // would pile up under the new order.
        itemHolder.ll_father.removeAllViews();
        // Status picks the buttons. For example "0" shows cancel and pay, "1" and "4" hide both,
        // "2" shows only confirm receipt, and "3", "5" and "6" show only delete. Text set here
        // must match the status checks in the click handlers below.
        if (list.get(position).getOrder_status().equals("0")) {//待付款
            itemHolder.text_left.setText("取消订单");
            itemHolder.text_right.setText("去支付");
            itemHolder.text_left.setVisibility(View.VISIBLE);
            itemHolder.text_right.setVisibility(View.VISIBLE);
        } else if (list.get(position).getOrder_status().equals("1")) {//待发货
            itemHolder.text_left.setVisibility(View.GONE);
            itemHolder.text_right.setVisibility(View.GONE);
        } else if (list.get(position).getOrder_status().equals("2")) {//待收货
            itemHolder.text_left.setVisibility(View.GONE);
            itemHolder.text_right.setText("确认收货");
            itemHolder.text_right.setVisibility(View.VISIBLE);
        } else if (list.get(position).getOrder_status().equals("3")) {//已收货
            itemHolder.text_left.setText("删除");
            itemHolder.text_right.setVisibility(View.GONE);
            itemHolder.text_left.setVisibility(View.VISIBLE);
        } else if (list.get(position).getOrder_status().equals("4")) {//退款中
            itemHolder.text_left.setVisibility(View.GONE);
            itemHolder.text_right.setVisibility(View.GONE);
        } else if (list.get(position).getOrder_status().equals("5")) {//退款成功
            itemHolder.text_left.setText("删除");
            itemHolder.text_right.setVisibility(View.GONE);
            itemHolder.text_left.setVisibility(View.VISIBLE);
        } else if (list.get(position).getOrder_status().equals("6")) {//交易关闭
            itemHolder.text_left.setText("删除");
            itemHolder.text_right.setVisibility(View.GONE);
            itemHolder.text_left.setVisibility(View.VISIBLE);
        }
        // The handler re-reads the order at click time through the captured position. Both cancel
        // and delete use the order id of the first goods item, get(0).
        itemHolder.text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getOrder_status().equals("0")) {//待付款
                    quxiaodingdan(list.get(position).getList().get(0).getOrder_id());
                } else if (list.get(position).getOrder_status().equals("3")//已收货
                        || list.get(position).getOrder_status().equals("5")//退款成功
                        || list.get(position).getOrder_status().equals("6")) {//交易关闭

                    shanchu(list.get(position).getList().get(0).getOrder_id());
                }
            }
        });

        // Pay forwards the first goods item's id, order id and item status. Confirm receipt passes
        // that item's getId() value, not its order id.
        itemHolder.text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getOrder_status().equals("0")) {//待付款
                    zhifudingdan(list.get(position).getList().get(0).getId(), list.get(position).getList().get(0).getOrder_id(), list.get(position).getList().get(0).getOrder_status());
                } else if (list.get(position).getOrder_status().equals("2")) {//待收货
                    querenshouhuo(list.get(position).getList().get(0).getId());
                }
            }
        });

        // Builds one child row per goods item under ll_father. It shows the logo with the zhanwei
        // placeholder and a fade_in animation, the name, the spec, the quantity and the seller.
        for (int i = 0; i < list.get(position).getList().size(); i++) {
            LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_orderlist_son, null);
            ImageView img_img = (ImageView) root.findViewById(R.id.img_img);
            RelativeLayout rl_toOrderDetail = (RelativeLayout) root.findViewById(R.id.rl_toOrderDetail);
            TextView text_goods_name = (TextView) root.findViewById(R.id.text_goods_name);
            TextView text_attrval = (TextView) root.findViewById(R.id.text_attrval);
            TextView text_num = (TextView) root.findViewById(R.id.text_num);
            TextView text_seller_name = (TextView) root.findViewById(R.id.text_seller_name);
            TextView text_order_status = (TextView) root.findViewById(R.id.text_order_status);

            GlideUtils.get(context).getImage(list.get(position).getList().get(i).getGoods_logo(), context.getResources().getDrawable(R.mipmap.zhanwei), img_img, R.anim.fade_in);
            text_goods_name.setText(list.get(position).getList().get(i).getGoods_name());
            text_attrval.setText("规格：" + list.get(position).getList().get(i).getAttrval());
            text_num.setText("x " + list.get(position).getList().get(i).getNum());
            text_seller_name.setText(list.get(position).getList().get(i).getSeller_name());

            // Every sub-row shows the parent order's status label, using the same seven codes as
            // the button logic above.
            if (list.get(position).getOrder_status().equals("0")) {//待付款
                text_order_status.setText("待付款");
            } else if (list.get(position).getOrder_status().equals("1")) {//待发货
                text_order_status.setText("待发货");
            } else if (list.get(position).getOrder_status().equals("2")) {//待收货
                text_order_status.setText("待收货");
            } else if (list.get(position).getOrder_status().equals("3")) {//已收货
                text_order_status.setText("已收货");
            } else if (list.get(position).getOrder_status().equals("4")) {//退款中
                text_order_status.setText("退款中");
            } else if (list.get(position).getOrder_status().equals("5")) {//退款成功
                text_order_status.setText("退款成功");
            } else if (list.get(position).getOrder_status().equals("6")) {//交易关闭
                text_order_status.setText("交易关闭");
            }

            itemHolder.ll_father.addView(root);

            // Copies the loop index into a final local so that each sub-row's listener keeps its
            // own item index. The shared loop variable i cannot be captured by the anonymous
            // class.
            final int j = i;
            rl_toOrderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // These values are read when the sub-row is tapped. The status sent is the
                    // goods item's own getOrder_status(), not the order's.
                    intent.putExtra("order_goods_id",list.get(position).getList().get(j).getId());
                    intent.putExtra("order_id",list.get(position).getList().get(j).getOrder_id());
                    intent.putExtra("order_status",list.get(position).getList().get(j).getOrder_status());

                    intent.setClass(context, MyOrderDetailActivity.class);
                    context.startActivity(intent);
                }
            });

        }
    }


    /**
     * ButterKnife.bind fills these public fields from the row view when the holder is created, and
     * the matching ViewBinder assigns them by name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_num)
        public TextView text_num;
        @Bind(R.id.text_youfei)
        public TextView text_youfei;
        @Bind(R.id.text_price)
        public TextView text_price;
        @Bind(R.id.text_left)
        public TextView text_left;
        @Bind(R.id.text_right)
        public TextView text_right;
        @Bind(R.id.ll_father)
        public LinearLayout ll_father;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //确认收货
    private void querenshouhuo(String order_id) {
        // The shared dialog is dismissed when the response arrives, whatever its code, and the
        // server message of any answer is shown.
        loadDialog.show();
        // If the response is null, nothing follows the dismissal, so no toast and no refresh. Only
        // code 200 posts the refresh event that other subscribers use to reload the list.
        myAction.getConfirmOrder(order_id, new MyAction.ConfirmOrderListener() {
            @Override
            public void ConfirmOrderListener(ConfirmOrderInfo mConfirmOrderInfo) {
                loadDialog.dismiss();
                if (mConfirmOrderInfo == null) return;
                ToastUtil.showToastOnce(context, mConfirmOrderInfo.getMessage());
                if (mConfirmOrderInfo.getCode() == 200) {
                        EventBus.getDefault().post(new upDataEvent("shuaxinyemian"));
                }
            }
        });
    }


    //支付订单
    private void zhifudingdan(String order_goods_id, String order_id, String order_status) {

        // Paying makes no server call here. It opens the detail screen with the same three extras
        // that a sub-row tap sends.
        Intent intent = new Intent();
                    intent.putExtra("order_goods_id",order_goods_id);
                    intent.putExtra("order_status",order_status);
                    intent.putExtra("order_id",order_id);
                    intent.setClass(context, MyOrderDetailActivity.class);
                    context.startActivity(intent);
    }

    //删除订单
    private void shanchu(String order_id) {

        loadDialog.show();
        // Follows the confirm flow: the dialog is shown before the request and dismissed first in
        // the callback. A null response stops there, and only code 200 posts the refresh event.
        myAction.getDelorder(order_id, new MyAction.DelorderInfoListener() {
            @Override
            public void DelorderInfoListener(DelorderInfo mDelorderInfo) {
                loadDialog.dismiss();
                if (mDelorderInfo == null) return;
                ToastUtil.showToastOnce(context, mDelorderInfo.getMessage());
                if (mDelorderInfo.getCode() == 200) {
                          EventBus.getDefault().post(new upDataEvent("shuaxinyemian"));
                }
            }
        });
    }

    //取消订单
    private void quxiaodingdan(String order_id) {
        loadDialog.show();

        // The cancel request uses the same show, dismiss, toast and refresh-on-200 sequence as
        // delete and confirm.
        myAction.getCancelorder(order_id, new MyAction.cancelorderListener() {
            @Override
            public void cancelorderListener(CancelOrderInfo mCancelOrderInfo) {
                loadDialog.dismiss();
                if (mCancelOrderInfo == null) return;
                ToastUtil.showToastOnce(context, mCancelOrderInfo.getMessage());
                if (mCancelOrderInfo.getCode() == 200) {
                     EventBus.getDefault().post(new upDataEvent("shuaxinyemian"));
                }
            }
        });
    }
}
