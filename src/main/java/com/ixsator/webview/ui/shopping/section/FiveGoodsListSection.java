/*
 * Shows a goods list as one section row that holds a title and a two-column inner RecyclerView;
 * the inner RecyclerView's own sectioned adapter carries a SonSection with the goods. When
 * SonSection reports a click as an id, the id travels back through the getGoodsId listener given
 * to setDetailId. setData swaps the list and refreshes the outer adapter, and each bind then
 * rebuilds the inner adapter from scratch.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.GoodsdetailInfo;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class FiveGoodsListSection extends StatelessSection {
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Inner adapter from the most recent bind; every onBindItemViewHolder call replaces it.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter_son;
    private List<GoodsdetailInfo.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Listener set by setDetailId. It must be set before any child item reports an id, because the
     * forwarding callback calls it without a check.
     */
    private getGoodsId getGoodsId;

    public FiveGoodsListSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.five_goods_list_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    public void setData(List<GoodsdetailInfo.DataBean.GoodsListBean> data) {
        goodsList.clear();
        goodsList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // Exactly one row, none without goods. The goods themselves are laid out by the inner
        // adapter.
        return goodsList.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // The row title comes from the first goods entry, while all entries go to the inner
        // section.
        itemHolder.text_tilte.setText(goodsList.get(0).getTitle());
        itemHolder.main_recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        // A new adapter and SonSection are made on each bind, so a recycled row drops whatever
        // inner state it showed before.
        sectionedRecyclerViewAdapter_son = new SectionedRecyclerViewAdapter();
        itemHolder.main_recyclerView.setAdapter(sectionedRecyclerViewAdapter_son);

        SonSection sonSection = new SonSection(context, sectionedRecyclerViewAdapter_son);
        sonSection.setData(goodsList);
        sonSection.setDetailId(new SonSection.getDetailId() {
            @Override
            public void getDetailId(String id) {
                // Forwards the child's id to this section's own listener, chaining SonSection's
                // callback to the outer caller.
                getGoodsId.getGoodsId(id);
            }
        });
        sectionedRecyclerViewAdapter_son.addSection(sonSection);

    }

    public interface getGoodsId {
        void getGoodsId(String goodsId);
    }

    public void setDetailId(getGoodsId getGoodsId) {
        this.getGoodsId = getGoodsId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_tilte)
        public TextView text_tilte;
        @Bind(R.id.main_recyclerView)
        public RecyclerView main_recyclerView;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
