/*
 * One section of a SectionedRecyclerViewAdapter that lists addresses, using the same row layout as
 * AddressAdapter. setData replaces the list and tells the owning adapter, passed in the
 * constructor, to refresh everything. getContentItemsTotal reports the row count.
 * onBindItemViewHolder indexes listInfo directly with the position it receives, so it relies on
 * positions counted within this section. Unlike AddressAdapter, rows here show a default badge
 * rather than toggling a delete control.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.AddressListInfo;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class AddressListSection extends StatelessSection {
    private List<AddressListInfo.DataBean> listInfo = new ArrayList<AddressListInfo.DataBean>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private Context context;

    public AddressListSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        // The layout id goes to StatelessSection as the item layout, and getItemViewHolder wraps
        // each such view in MyViewHolder.
        super(R.layout.address_list_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    public void setData(List<AddressListInfo.DataBean> data) {
        listInfo.clear();
        listInfo.addAll(data);
        // The whole owning adapter is refreshed, including any other sections it holds, not just
        // this section's rows.
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return listInfo.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The badge appears only when is_default equals "1"; a null value would throw. Setting
        // both branches resets recycled holders.
        if (listInfo.get(position).getIs_default().equals("1")) {
            viewHolder.text_default.setVisibility(View.VISIBLE);
        } else {
            viewHolder.text_default.setVisibility(View.GONE);
        }
        viewHolder.text_name_tel.setText(listInfo.get(position).getName() + " (" + listInfo.get(position).getTel() + ")");
        viewHolder.text_address.setText(listInfo.get(position).getAddress());
        // The city line joins province, city and county with single spaces.
        viewHolder.text_city.setText(listInfo.get(position).getProvince() + " " + listInfo.get(position).getCity() + " " + listInfo.get(position).getCounty());
    }
}
