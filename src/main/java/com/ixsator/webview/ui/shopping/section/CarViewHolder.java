/*
 * Holds the cart row's views, each looked up by id once in the constructor, so CarListSecion can
 * set images and text on every bind without repeated findViewById calls. A field is null if its id
 * is missing from the inflated layout.
 */
package com.ixsator.webview.ui.shopping.section;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsator.webview.R;

public class CarViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout layout, ll_img, delete;
    public TextView text_top_seller_name, text_goods_name, text_shuliang, text_valname,
            text_goods_price, text_choicenum;
    public ImageView img_top_select, img_down_select, img_img;
    public ImageView img_Add, img_decrease;

    public CarViewHolder(View itemView) {
        super(itemView);
        // The casts assume the layout declares these ids with these view types; a different type
        // throws ClassCastException when the holder is created.
        layout = (LinearLayout) itemView.findViewById(R.id.layout);
        ll_img = (LinearLayout) itemView.findViewById(R.id.ll_img);
        delete = (LinearLayout) itemView.findViewById(R.id.delete);

        text_top_seller_name = (TextView) itemView.findViewById(R.id.text_top_seller_name);
        text_goods_name = (TextView) itemView.findViewById(R.id.text_goods_name);
        text_shuliang = (TextView) itemView.findViewById(R.id.text_shuliang);
        text_valname = (TextView) itemView.findViewById(R.id.text_valname);
        text_goods_price = (TextView) itemView.findViewById(R.id.text_goods_price);
        text_choicenum = (TextView) itemView.findViewById(R.id.text_choicenum);

        // CarListSecion sets both select icons together from the shared selection map.
        img_top_select = (ImageView) itemView.findViewById(R.id.img_top_select);
        img_down_select = (ImageView) itemView.findViewById(R.id.img_down_select);
        // img_img receives the goods logo through GlideUtils.
        img_img = (ImageView) itemView.findViewById(R.id.img_img);
        img_decrease = (ImageView) itemView.findViewById(R.id.img_decrease);
        img_Add = (ImageView) itemView.findViewById(R.id.img_Add);
    }
}
