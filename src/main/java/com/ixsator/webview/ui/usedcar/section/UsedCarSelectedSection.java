/*
 * Shows the featured cars as bare rows with no header, reusing UsedCarListSection's ViewHolder and
 * the item_usedcar layout. The activity fills it through setData, which replaces the row list and
 * refreshes the shared adapter. Each bound row loads its picture and texts. Its click handler acts
 * only for ad rows, whose cp_id is "0", and opens UsedCarBannerAdActivity with the detail picture.
 */
package com.ixsator.webview.ui.usedcar.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.CarIndexInfo;
import com.ixsator.webview.ui.usedcar.UsedCarBannerAdActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Items-only section of the featured used cars (the home's info_list), in UsedCarListSection's rows;
 * a row whose cp_id is "0" opens its ad picture as the home's banner does.
 */
public class UsedCarSelectedSection extends StatelessSection {
    /**
     * Kept so setData can refresh the adapter that hosts this section.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private Context context;
    /**
     * The rows; their count is getContentItemsTotal's result, so an empty list shows nothing.
     */
    private List<CarIndexInfo.DataBean.InfoListBean.ListBean> carList = new ArrayList<>();

    public UsedCarSelectedSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.item_usedcar);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Replaces the rows rather than appending to them, then calls notifyDataSetChanged, which
     * redraws every section in the adapter.
     */
    public void setData(List<CarIndexInfo.DataBean.InfoListBean.ListBean> data) {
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
        // The item_usedcar layout must contain the views that UsedCarListSection.ViewHolder looks
        // up, because the binding below uses them.
        return new UsedCarListSection.ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UsedCarListSection.ViewHolder viewHolder = (UsedCarListSection.ViewHolder) holder;
        final CarIndexInfo.DataBean.InfoListBean.ListBean car = carList.get(position);
        // Loads plug_ad_pic into the row image with fade_in; the zhanwei drawable shows while it
        // loads and again if the load fails.
        GlideUtils.get(context).getImage(car.getPlug_ad_pic(),
                context.getResources().getDrawable(R.mipmap.zhanwei), viewHolder.img_carlist_item, R.anim.fade_in);
        viewHolder.text_title.setText(car.getTitle());
        viewHolder.text_introduce.setText(car.getIntroduce());
        viewHolder.text_price.setText(car.getPrice());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows whose cp_id is "0" react to a tap; a tap on any other row does
                // nothing.
                if (car.getCp_id().equals("0")) {
                    Intent intent = new Intent();
                    // The ad screen receives the detail picture under the "plug_ad_picdetail"
                    // extra.
                    intent.putExtra("plug_ad_picdetail", car.getPlug_ad_picdetail());
                    intent.setClass(context, UsedCarBannerAdActivity.class);
                    // The context is the activity passed to the constructor, so the activity can
                    // be started without a new-task flag.
                    context.startActivity(intent);
                }
            }
        });
    }
}
