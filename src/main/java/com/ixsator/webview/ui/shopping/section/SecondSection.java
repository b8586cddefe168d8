/*
 * A section of a sectioned RecyclerView that shows a single goods row with the name, introduction
 * and price of the first goods in the first info entry. setData replaces the held list and asks
 * the shared adapter to redraw. The adapter then reads getContentItemsTotal, creates rows with
 * getItemViewHolder and fills them in onBindItemViewHolder. Only second.get(0) and its first goods
 * are ever read.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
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

public class SecondSection extends StatelessSection {

    /**
     * Owned copy of the entries passed to setData; starts empty, so the section shows no row until
     * data arrives.
     */
    private List<GoodsdetailInfo.DataBean.InfoListBean> second = new ArrayList<>();
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public SecondSection(Context mContext, SectionedRecyclerViewAdapter mSectionedRecyclerViewAdapter) {
        super(R.layout.second_item);
        context = mContext;
        sectionedRecyclerViewAdapter = mSectionedRecyclerViewAdapter;
    }

    /**
     * Copies the elements into the section's own list rather than keeping mList, then refreshes
     * the whole adapter because the section does not report which rows changed.
     */
    public void setData(List<GoodsdetailInfo.DataBean.InfoListBean> mList) {
        second.clear();
        second.addAll(mList);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // One row for the first entry's first goods, none before setData or without goods.
        return second.isEmpty() || second.get(0).getList().isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * position is not used: the count is at most 1, so each bound row shows
     * second.get(0).getList().get(0). This depends on getContentItemsTotal returning 1 only when
     * that goods exists.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.text_name.setText(second.get(0).getList().get(0).getGoods_name());
        itemHolder.text_introduce.setText(second.get(0).getList().get(0).getGoods_introduce());
        // Price is shown after a yen sign and a space; for example, a price of 12.5 becomes "¥
        // 12.5".
        itemHolder.text_price.setText("¥ " + second.get(0).getList().get(0).getGoods_price());

    }


    /**
     * Row holder whose three text views are filled through SecondSection$ViewHolder$$ViewBinder
     * when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_name)
        public TextView text_name;
        @Bind(R.id.text_introduce)
        public TextView text_introduce;
        @Bind(R.id.text_price)
        public TextView text_price;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
