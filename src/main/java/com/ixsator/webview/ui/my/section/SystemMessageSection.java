/*
 * Shows system messages as one section of a sectioned RecyclerView, one item_systemmessage row per
 * message with its time, title and content. setData copies messages into the section's list and
 * refreshes the shared adapter, which then binds rows by position. Tapping a row reads the
 * message's type string at click time and opens SellerOrderActivity or MyOrderActivity depending
 * on it, or nothing.
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.SystemMsgListInfo;
import com.ixsator.webview.ui.my.MyOrderActivity;
import com.ixsator.webview.ui.my.SellerOrderActivity;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageSection extends StatelessSection {

        private Context context;
        private List<SystemMsgListInfo.DataBean> listInfo = new ArrayList<>();
        private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public SystemMessageSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.item_systemmessage);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }


    /**
     * Clears before adding, so the section always mirrors the latest list; a null list makes
     * addAll throw.
     */
    public void setData(List<SystemMsgListInfo.DataBean> data){
        this.listInfo.clear();
        this.listInfo.addAll(data);
        this.sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }


        @Override
    public int getContentItemsTotal() {
        return listInfo.size();
    }

        @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.text_time.setText(listInfo.get(position).getCreatetime());
        viewHolder.text_title.setText(listInfo.get(position).getTitle());
        viewHolder.text_content.setText(listInfo.get(position).getContent());

        // The listener reads listInfo.get(position) when tapped, not when bound, so it sees
        // whatever entry is at that index at that moment.
        viewHolder.lld_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Types 100, 200, 300 and 400 open SellerOrderActivity and 600 opens
                // MyOrderActivity, neither with extras; any other type, such as 500, does nothing.
                // A null type makes equals throw on tap.
                if(listInfo.get(position).getType().equals("100") || listInfo.get(position).getType().equals("200")
                        ||listInfo.get(position).getType().equals("300")||listInfo.get(position).getType().equals("400") ){
                    intent.setClass(context, SellerOrderActivity.class);
                    context.startActivity(intent);
                }else if(listInfo.get(position).getType().equals("600")){
                    intent.setClass(context, MyOrderActivity.class);
                    context.startActivity(intent);
                }

            }
        });

    }

    /**
     * Fields are package-private, unlike the other holders, which is enough for the binder in this
     * package to assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_time)
        TextView text_time;
        @Bind(R.id.text_title)
        TextView text_title;
        @Bind(R.id.text_content)
        TextView text_content;
        @Bind(R.id.lld_to)
        LinearLayout lld_to;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
