/*
 * Fills a header-less section of a sectioned RecyclerView with one row per used car. setData
 * replaces the list and tells the shared adapter to redraw. Each row then shows the picture,
 * title, introduction and price of the list entry at its position.
 */
package com.ixsator.webview.ui.usedcar.section;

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
import com.ixsator.webview.moudle.CarportListInfo;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class UsedCarListSection extends StatelessSection
{
    /**
     * Shared adapter notified on every setData call.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private Context context;
    /**
     * Private copy of the caller's car list; its size is the row count, and position indexes it
     * directly.
     */
    private List<CarportListInfo.DataBean.CarlistBean> carList = new ArrayList<>();

    public UsedCarListSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter){
        // Only an item layout is passed, so this section has no header.
        super(R.layout.item_usedcar);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Clearing first makes a call replace the rows instead of appending them; data must be
     * non-null.
     */
    public void setData(List<CarportListInfo.DataBean.CarlistBean> data) {
        carList.clear();
        carList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return carList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position runs from 0 to carList.size() - 1, which matches the count from
        // getContentItemsTotal.
        final ViewHolder viewHolder = (ViewHolder) holder;
        /**图片*/
        GlideUtils.get(context).getImage(carList.get(position).getPic_url(),
                context.getResources().getDrawable(R.mipmap.zhanwei),viewHolder.img_carlist_item,R.anim.fade_in);
        /**标题*/
        viewHolder.text_title.setText(carList.get(position).getTitle());
        viewHolder.text_introduce.setText(carList.get(position).getIntroduce());
        /**总价*/
        viewHolder.text_price.setText(carList.get(position).getPrice());

        viewHolder.item_carlist_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
            }
        });
    }

    /**
     * Holder for one car row. Its fields are package-visible so its binder can assign them, and
     * the picture field is a RoundedImageView to match the view in the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_carlist_item)
        RoundedImageView img_carlist_item;
        @Bind(R.id.text_title)
        TextView text_title;
        @Bind(R.id.text_introduce)
        TextView text_introduce;
        @Bind(R.id.text_price)
        TextView text_price;
        @Bind(R.id.car_collection)
        ImageView car_collection;
        @Bind(R.id.car_share)
        ImageView car_share;
        @Bind(R.id.item_carlist_ll)
        LinearLayout item_carlist_ll;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
