/*
 * RecyclerView adapter that shows addresses, one address_list_item row per DataBean.
 * addShopCartData replaces the whole list and refreshes every row. onBindViewHolder writes the
 * name with phone, the street, and the province–city–county line, and shows the delete control
 * only for non-default addresses.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.AddressListInfo;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {
    private List<AddressListInfo.DataBean> listInfo = new ArrayList<>();
    private Context context;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so the list mirrors beanList exactly, including an empty one.
     */
    public void addShopCartData(List<AddressListInfo.DataBean> beanList) {
        listInfo.clear();
        listInfo.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // is_default is compared with the string "1", and a null value would throw here. Both
        // branches set visibility because a recycled holder keeps the state of its previous row.
        if (listInfo.get(position).getIs_default().equals("1")) {
            viewHolder.delete.setVisibility(View.GONE);
        } else {
            viewHolder.delete.setVisibility(View.VISIBLE);
        }
        // The row reads as the name, then the phone in parentheses.
        viewHolder.text_name_tel.setText(listInfo.get(position).getName() + " (" + listInfo.get(position).getTel() + ")");
        viewHolder.text_address.setText(listInfo.get(position).getAddress());
        // Province, city and county are joined with single spaces, so an empty part leaves a
        // double space.
        viewHolder.text_city.setText(listInfo.get(position).getProvince() + " " + listInfo.get(position).getCity() + " " + listInfo.get(position).getCounty());
    }

    @Override
    public int getItemCount() {
        return listInfo.size();
    }
}
