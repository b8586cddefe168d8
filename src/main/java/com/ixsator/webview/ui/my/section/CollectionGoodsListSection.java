/*
 * Shows favourited goods as one section of a SectionedRecyclerViewAdapter, with each row inflated
 * from item_collectiongoods. setData replaces the section's own list and tells the adapter passed
 * to the constructor to redraw. getContentItemsTotal and onBindItemViewHolder then read that list
 * by position. Tapping a row opens GoodsDetailActivity with that row's goods id.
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
import com.ixsator.webview.moudle.GoodsFavoritesInfo;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodsListSection extends StatelessSection {

    /**
     * The section owns this list. setData copies elements into it, so later changes to the
     * caller's list do not reach it until setData is called again.
     */
    private List<GoodsFavoritesInfo.DataBean> collectionList = new ArrayList<>();
    private Context context;

    /**
     * This is the adapter that setData refreshes, so it should be the one this section is added
     * to.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    /**
     * The layout id goes to StatelessSection as the item layout whose views getItemViewHolder
     * receives.
     */
    public CollectionGoodsListSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.item_collectiongoods);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Clearing first makes repeated calls replace the rows rather than append to them. An empty
     * list leaves zero rows, and a null list makes addAll throw before any refresh.
     */
    public void setData(List<GoodsFavoritesInfo.DataBean> list){
        collectionList.clear();
        collectionList.addAll(list);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Package-level fields let the binder in the same package assign them while the constructor
     * runs.
     */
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

    /**
     * The adapter asks this section for this many rows, so it must match the list size that
     * onBindItemViewHolder indexes.
     */
    @Override
    public int getContentItemsTotal() {
        return collectionList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // Loads the goods logo into img_head, showing the zhanwei drawable until it arrives, with
        // the fade_in animation.
        GlideUtils.get(context).getImage(collectionList.get(position).getGoods_logo(),
                context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_head, R.anim.fade_in);
        itemHolder.text_name.setText(collectionList.get(position).getGoods_name());
        // The price is prefixed with a yen sign and a space, so a price of 12.50 shows as "¥
        // 12.50".
        itemHolder.text_price.setText("¥ "+collectionList.get(position).getGoods_price());
        // The goods id is read only when the row is tapped, from the list as it stands then.
        // MyFollowSection instead captures its id while binding.
        itemHolder.rl_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("goods_id", collectionList.get(position).getGoods_id());
                intent.setClass(context, GoodsDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
