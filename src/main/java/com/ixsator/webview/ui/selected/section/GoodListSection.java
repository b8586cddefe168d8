/*
 * Lists goods under a titled header in a sectioned list. setData copies the entries and notifies
 * the shared adapter. Only the first entry is used: its title goes in the header, and each item of
 * its list becomes one row showing logo, name and price. Tapping a row's container opens
 * GoodsDetailActivity with that item's goods id.
 */
package com.ixsator.webview.ui.selected.section;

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
import com.ixsator.webview.moudle.HomeFindInfo;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class GoodListSection extends StatelessSection {
    /**
     * Owned copy of the entries; the binders read only index 0 and its list.
     */
    private List<HomeFindInfo.DataBean.GoodsListBean> goodList = new ArrayList<>();
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public GoodListSection(Context context, SectionedRecyclerViewAdapter
            sectionedRecyclerViewAdapter) {
        super(R.layout.fragment_find_good_head, R.layout.find_good_list_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Clears then refills from the caller's list, so later edits to that list take effect only on
     * the next call; null throws after the clear, leaving the section empty.
     */
    public void setData(List<HomeFindInfo.DataBean.GoodsListBean> goodList) {
        this.goodList.clear();
        this.goodList.addAll(goodList);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // The row count is the size of the first entry's list, e.g. 6 goods give 6 rows, and 0
        // without an entry.
        return goodList.isEmpty() ? 0 : goodList.get(0).getList().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows map one to one onto the first entry's list, so position 2 shows its third item;
        // getContentItemsTotal keeps position within that list's size.
        GlideUtils.get(context).getImage(goodList.get(0).getList().get(position).getGoods_logo
                (), context.getResources().getDrawable(R.mipmap.zhanwei), viewHolder.img_head, R
                .anim.fade_in);
        viewHolder.text_name.setText(goodList.get(0).getList().get(position).getGoods_name());
        // Prefixes the price as given, e.g. 12.50 becomes ¥ 12.50.
        viewHolder.text_price.setText("¥ " + goodList.get(0).getList().get(position)
                .getGoods_price());
        // The goods id is looked up when tapped, using the stored list as it is at that moment and
        // the position this holder was bound to.
        viewHolder.rl_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("goods_id", goodList.get(0).getList().get(position).getGoods_id
                        ());
                intent.setClass(context, GoodsDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new GoodViewHolderHead(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        GoodViewHolderHead viewHolder = (GoodViewHolderHead) holder;
        // With no entry the title is set to empty text rather than read from index 0.
        viewHolder.brandHead_text.setText(goodList.isEmpty() ? "" : goodList.get(0).getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        ImageView img_head;
        @Bind(R.id.text_name)
        TextView text_name;
        @Bind(R.id.text_price)
        TextView text_price;
        @Bind(R.id.rl_to)
        RelativeLayout rl_to;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class GoodViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.brandHead_text)
        TextView brandHead_text;

        GoodViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
