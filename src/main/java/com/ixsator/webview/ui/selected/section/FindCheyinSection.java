/*
 * Renders the cheyin entries in a sectioned RecyclerView as a header for the first entry plus one
 * row of video tiles. setData copies the entries and refreshes the shared adapter. The header
 * shows that entry's title, content and picture, and the row fills ll_father with one tile per
 * item in that entry's list. Tapping a tile opens SelectedDetailsActivity with the item's n_id as
 * "videoId", and tapping the header picture opens CheYinAvtivity.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.HomeFindInfo;
import com.ixsator.webview.ui.selected.CheYinAvtivity;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class FindCheyinSection extends StatelessSection {

    private Context context;
    private List<HomeFindInfo.DataBean.CheyinListBean> cheyin = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public FindCheyinSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        // Passes the same second layout as FindBrandSection, so both item rows rely on the
        // ll_father id.
        super(R.layout.find_cheyin_head, R.layout.fragment_son_rlcitem);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Refills cheyin in place, so the caller's list object is not kept. A null argument throws
     * after cheyin has been cleared. Every section of the adapter is rebound.
     */
    public void setData(List<HomeFindInfo.DataBean.CheyinListBean> data) {
        cheyin.clear();
        cheyin.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // One row holds every item, whatever their number, and none while there are no items.
        return cheyin.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // The holder binds ll_father when it is created, so the item layout must have that id.
        return new CheyinViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheyinViewHolder cheyinViewHolder = (CheyinViewHolder) holder;
        // Removing the old tiles first keeps a reused holder from stacking a second set. Five
        // items bound twice would otherwise give ten tiles.
        cheyinViewHolder.ll_father.removeAllViews();
        // Only cheyin.get(0) is read.
        for (int i = 0; i < cheyin.get(0).getList().size(); i++) {
            // Inflated without a parent, so the tile root's layout attributes are dropped and
            // ll_father gives the tile its default params.
            View view = LayoutInflater.from(context).inflate(R.layout.find_cheyin_item_son, null);
            ImageView img_cheyin_son = (ImageView) view.findViewById(R.id.img_cheyin_son);
            TextView title_cheyin_son = (TextView) view.findViewById(R.id.title_cheyin_son);
            TextView count_cheyin_son = (TextView) view.findViewById(R.id.count_cheyin_son);
            title_cheyin_son.setText(cheyin.get(0).getList().get(i).getNews_title());
            // Joins classname and times with a slash, so classname Car and times 12 give Car/12.
            count_cheyin_son.setText(cheyin.get(0).getList().get(i).getClassname() + "/" + cheyin.get(0).getList().get(i).getTimes());
            GlideUtils.get(context).getImage(cheyin.get(0).getList().get(i).getNews_img(), context.getResources().getDrawable(R.mipmap.zhanwei), img_cheyin_son, R.anim.fade_in);
            cheyinViewHolder.ll_father.addView(view);
            // Captured per pass so that each listener sends its own item's id.
            final String videoId = cheyin.get(0).getList().get(i).getN_id();
            // Only the picture is clickable; the title and count do not react.
            img_cheyin_son.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, SelectedDetailsActivity.class);
                    intent.putExtra("videoId", videoId);
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // CheyinViewHolderHead needs all three find_cheyin_head ids in the header layout.
        return new CheyinViewHolderHead(view);
    }

    /**
     * The header shows the first entry's title, content and menu_img, and stays unbound without
     * one. Only the image is clickable, and it starts CheYinAvtivity with no extras.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // Guards the get(0) calls below, which would throw on an empty list.
        if (cheyin.isEmpty()) {
            return;
        }
        ((CheyinViewHolderHead) holder).brandHead_text.setText(cheyin.get(0).getTitle());
        ((CheyinViewHolderHead) holder).brandHead_count.setText(cheyin.get(0).getContent());
        // The header picture comes from the entry's menu_img, while the tiles use each item's
        // news_img.
        GlideUtils.get(context).getImage(cheyin.get(0).getMenu_img(), context.getResources().getDrawable(R.mipmap.zhanwei), ((CheyinViewHolderHead) holder).img, R.anim.fade_in);
        ((CheyinViewHolderHead) holder).img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, CheYinAvtivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Holds the header's title text, content text and picture.
     */
    static class CheyinViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.text_find_cheyin_head_title)
        TextView brandHead_text;
        @Bind(R.id.text_find_cheyin_head_count)
        TextView brandHead_count;
        @Bind(R.id.find_cheyin_head_img)
        ImageView img;

        CheyinViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Item holder whose one LinearLayout receives every tile.
     */
    static class CheyinViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_father)
        LinearLayout ll_father;

        CheyinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
