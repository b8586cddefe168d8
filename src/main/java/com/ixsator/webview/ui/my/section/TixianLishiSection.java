/*
 * Shows the entries of the first HistoryrecordInfo.DataBean's list as rows of a sectioned
 * RecyclerView, each row giving a time, two amounts, a rate and a due amount. setData copies the
 * given beans into historyList and redraws the shared adapter. getContentItemsTotal and
 * onBindItemViewHolder then both read historyList.get(0).getList(), so the row count and the bound
 * rows come from one list.
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.HistoryrecordInfo;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class TixianLishiSection extends StatelessSection  {
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Replaced wholesale by setData; only element 0 is ever read.
     */
    private List<HistoryrecordInfo.DataBean> historyList = new ArrayList<>();
    private Context context;

    public TixianLishiSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.item_tixianlishi);
        this.context=context;
        this.sectionedRecyclerViewAdapter=sectionedRecyclerViewAdapter;
    }

    /**
     * Copies the caller's list rather than keeping it, so later edits to the argument show only
     * after another setData; notifyDataSetChanged redraws the whole adapter, other sections
     * included.
     */
    public void setData(List<HistoryrecordInfo.DataBean> data){
        this.historyList.clear();
        this.historyList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Counts only historyList.get(0)'s list, and nothing before setData has received a DataBean.
     */
    @Override
    public int getContentItemsTotal() {
        return historyList.isEmpty() ? 0 : historyList.get(0).getList().size();
    }
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TixianLishiSection.ViewHolder itemHolder = (TixianLishiSection.ViewHolder) holder;
        // position indexes the list that getContentItemsTotal counts; e.g. position 2 shows the
        // third entry, with 元 appended to order_price, fee_amount and due_amount and % appended to
        // order_rate.
        itemHolder.time.setText(historyList.get(0).getList().get(position).getCreatetime());
        itemHolder.shoujia.setText(historyList.get(0).getList().get(position).getOrder_price()+"元");
        itemHolder.shouxufei.setText(historyList.get(0).getList().get(position).getOrder_rate()+"%");
        itemHolder.shouxujinge.setText(historyList.get(0).getList().get(position).getFee_amount()+"元");
        itemHolder.price.setText(historyList.get(0).getList().get(position).getDue_amount()+"元");

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time)
        public TextView time;
        @Bind(R.id.shoujia)
        public TextView shoujia;
        @Bind(R.id.shouxufei)
        public TextView shouxufei;
        @Bind(R.id.shouxujinge)
        public TextView shouxujinge;
        @Bind(R.id.price)
        public TextView price;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
