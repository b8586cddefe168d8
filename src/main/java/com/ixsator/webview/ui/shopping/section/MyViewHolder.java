/*
 * Caches one row's container and five text views, looked up by id once when the holder is created.
 */
package com.ixsator.webview.ui.shopping.section;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsator.webview.R;

public class MyViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout layout;
    public TextView text_name_tel, text_address, text_city, text_default, delete;

    public MyViewHolder(View view) {
        super(view);

        // These are plain findViewById lookups, so an id missing from the layout leaves its field
        // null instead of failing, unlike the ButterKnife binders.
        this.layout = (LinearLayout) view.findViewById(R.id.layout);
        this.text_name_tel = (TextView) view.findViewById(R.id.text_name_tel);
        this.text_address = (TextView) view.findViewById(R.id.text_address);
        this.text_city = (TextView) view.findViewById(R.id.text_city);
        this.text_default = (TextView) view.findViewById(R.id.text_default);
        this.delete = (TextView) view.findViewById(R.id.delete);

    }
}
