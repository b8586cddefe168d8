/*
 * Lists followed menu entries as one section of a SectionedRecyclerViewAdapter, with rows inflated
 * from my_follow_item. setData replaces the section's private list and refreshes the adapter given
 * to the constructor. Row count and binding both read that list by position. Tapping a row opens
 * ClassifcationActivity and passes the entry's id under the key cate_id.
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.MyFollowVideoInfo;
import com.ixsator.webview.ui.selected.ClassifcationActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class MyFollowSection extends StatelessSection {

    /**
     * The section owns this list. setData copies into it rather than keeping the caller's list.
     */
    private List<MyFollowVideoInfo.DataBean> followList = new ArrayList<>();
    private Context context;

    /**
     * This is the adapter notified after each setData, so it should be the one holding this
     * section.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public MyFollowSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.my_follow_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Clearing before adding means each call replaces all rows. An empty list shows none, and a
     * null list throws in addAll.
     */
    public void setData(List<MyFollowVideoInfo.DataBean> list){
        followList.clear();
        followList.addAll(list);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Public fields let the binder in this package fill them during the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img)
        public ImageView img;

        @Bind(R.id.text_name)
        public TextView text_name;

        @Bind(R.id.text_seo_des)
        public TextView text_seo_des;

        @Bind(R.id.rl_to)
        public RelativeLayout rl_to;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This size is the number of rows the adapter binds, and it keeps each position passed to
     * onBindItemViewHolder within followList.
     */
    @Override
    public int getContentItemsTotal() {
        return followList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // Loads the menu image into img, showing the zhanwei drawable as a placeholder and using
        // the fade_in animation.
        GlideUtils.get(context).getImage(followList.get(position).getMenu_img(),
                context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img, R.anim.fade_in);
        itemHolder.text_name.setText(followList.get(position).getMenu_name());
        itemHolder.text_seo_des.setText(followList.get(position).getMenu_seo_des());
        // The id is captured at bind time, so a tap sends the id of the entry this row was drawn
        // from.
        final String cate_id = followList.get(position).getId();
        itemHolder.rl_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("cate_id", cate_id);
                intent.setClass(context, ClassifcationActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
