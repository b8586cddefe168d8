/*
 * Shows the user's published goods as one section of a SectionedRecyclerViewAdapter, each row with
 * a logo, name, price and browse count. setData replaces the list and refreshes the adapter.
 * onBindItemViewHolder fills a row and wires two actions. text_change opens MyChangeActivity with
 * the row's goods_id. text_xiajia opens a centered dialog showing the entry's hint, whose
 * text_sure sends MyAction.getGoodsSoft for that goods_id and handles the reply in its callback.
 */
package com.ixsator.webview.ui.my.section;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.GoodsSoftInfo;
import com.ixsator.webview.moudle.PublishedListInfo;
import com.ixsator.webview.ui.my.MyChangeActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishedSection extends StatelessSection {

    private Context context;
    /**
     * Owned by the section, and only setData changes it.
     */
    private List<PublishedListInfo.DataBean> publishedList = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private MyAction myAction;
    /**
     * Supplied by the caller. This section only dismisses it, in the getGoodsSoft callback.
     */
    private LoadingDialog loadingDialog;

    public PublishedSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, MyAction myAction, LoadingDialog loadingDialog) {
        super(R.layout.item_published);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.myAction = myAction;
        this.loadingDialog = loadingDialog;
    }

    //将获取的数据传过来
    public void setData(List<PublishedListInfo.DataBean> data) {
        // Clear then addAll makes setData a full replacement. notifyDataSetChanged then rebinds
        // every section, not just this one.
        publishedList.clear();
        publishedList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return publishedList.size(); // number of items of this section
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // The holder binds its fields through ButterKnife in its constructor, so each row's views
        // are resolved once when the holder is created.
        return new PublishedSection.ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        GlideUtils.get(context).getImage(publishedList.get(position).getGoods_logo(),
                context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_img, R.anim.fade_in);
        itemHolder.text_goods_name.setText(publishedList.get(position).getGoods_name());
        // The price gets a "¥ " prefix: goods_price "12.50" shows as "¥ 12.50". The browse count
        // below is likewise prefixed with a fixed label.
        itemHolder.text_goods_price.setText("¥ " + publishedList.get(position).getGoods_price());
        itemHolder.text_browse_num.setText("浏览" + publishedList.get(position).getBrowse_num());

        //点击编辑  把商品的goods_id传过去
        final String goods_id = publishedList.get(position).getGoods_id();
        itemHolder.text_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("goods_id", goods_id);
                intent.setClass(context, MyChangeActivity.class);
                context.startActivity(intent);
            }
        });
        //点击弹出是否下架的dialog
        itemHolder.text_xiajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh Dialog with the Custom_Progress_1 style and inflates
                // publish_dialog anew.
                final Dialog dialog = new Dialog(context,
                        R.style.Custom_Progress_1);
                LinearLayout root = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.publish_dialog, null);
                TextView text_hint = (TextView) root.findViewById(R.id.text_hint);
                TextView text_sure = (TextView) root.findViewById(R.id.text_sure);
                text_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAction.getGoodsSoft(goods_id, new MyAction.GoodsSoftListener() {
                            @Override
                            public void GoodsSoftListener(GoodsSoftInfo mGoodsSoftInfo) {
                                // A null reply is ignored entirely: no toast, no dismiss, and the
                                // dialog stays open.
                                if (mGoodsSoftInfo == null) return;
                                // The server message is shown and loadingDialog dismissed for
                                // every answer. Only code 200 closes the dialog and posts the
                                // refresh event.
                                ToastUtil.showToastOnce(context,mGoodsSoftInfo.getMessage());
                                loadingDialog.dismiss();
                                if (mGoodsSoftInfo.getCode() == 200) {
                                    dialog.dismiss();
                                    EventBus.getDefault().post(new upDataEvent("genxin"));

                                }
                            }
                        });

                    }
                });
                // Unlike goods_id, the hint is read from publishedList when the dialog opens,
                // using the position captured at bind time.
                text_hint.setText(publishedList.get(position).
                        getHint());
                dialog.setContentView(root);

                Window dialogWindow = dialog.getWindow();
                // Centers the dialog across the full display width in pixels, with its height
                // wrapping the content.
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0;
                lp.y = -20;
                lp.width = context.getResources().getDisplayMetrics().widthPixels;
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                dialogWindow.setAttributes(lp);
                dialog.show();
            }
        });

    }

    /**
     * The field types must match the views the binder casts. text_change and text_xiajia are
     * TextViews used as buttons.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_img)
        ImageView img_img;
        @Bind(R.id.text_goods_name)
        TextView text_goods_name;
        @Bind(R.id.text_goods_price)
        TextView text_goods_price;
        @Bind(R.id.text_browse_num)
        TextView text_browse_num;
        @Bind(R.id.text_change)
        TextView text_change;
        @Bind(R.id.text_xiajia)
        TextView text_xiajia;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
