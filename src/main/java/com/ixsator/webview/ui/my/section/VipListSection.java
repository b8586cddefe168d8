/*
 * Lists VipRuleBean entries as rows of a sectioned RecyclerView and marks each row chosen or not
 * from a selection map. setData copies the rules in and getSelected swaps in the map, and both
 * redraw the whole adapter. Binding a row sets its text, picks its background from the map entry
 * for its position, then hands the holder to the listener set through getShowTextListener. The map
 * and the listener must both be set before the first row binds.
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.VipOpenInfo;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipListSection extends StatelessSection {
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private List<VipOpenInfo.DataBean.VipRuleBean> vipList = new ArrayList<>();
    private Context context;
    /**
     * Static, so all VipListSection instances share the map last passed to getSelected; keyed by
     * row position.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private getVipChoiceListener Listener;
    /**
     * Called once per bound row with its holder and position, letting the caller act on that row's
     * views.
     */
    public interface getVipChoiceListener{
        void getType(ViewHolder itemHolder,int postion);
    }

    public VipListSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.item_viplist);
          this.context = context;
          this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    public void setData(List<VipOpenInfo.DataBean.VipRuleBean> data) {
        this.vipList.clear();
        this.vipList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }
    public void getShowTextListener(getVipChoiceListener Listener) {
        this.Listener = Listener;
    }
    public void getSelected(HashMap<Integer, Boolean> isSelected) {
          VipListSection.isSelected = isSelected;
          sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public int getContentItemsTotal() {
        return vipList.size();
    }
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_title)
        public TextView text_title;
        @Bind(R.id.text_introduce)
        public TextView text_introduce;
        @Bind(R.id.text_price)
        public TextView text_price;
        @Bind(R.id.rl_vip_choice)
        public RelativeLayout rl_vip_choice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.text_title.setText(vipList.get(position).getTitle());
        itemHolder.text_introduce.setText(vipList.get(position).getIntroduce());
        itemHolder.text_price.setText(vipList.get(position).getPrice());
        // Unboxing needs a non-null entry for every bound position; e.g. a map {0=true, 1=false}
        // gives row 0 shape_vip_choice and row 1 shape_vip_unchoice.
        if (!isSelected.get(position)) {
            itemHolder.rl_vip_choice.setBackgroundResource(R.drawable.shape_vip_unchoice);
        } else {
            itemHolder.rl_vip_choice.setBackgroundResource(R.drawable.shape_vip_choice);
        }
        // Runs on every bind, including the rebinds that getSelected's notifyDataSetChanged
        // triggers, so the listener sees each row again after a selection change.
        Listener.getType(itemHolder, position);
    }
}
