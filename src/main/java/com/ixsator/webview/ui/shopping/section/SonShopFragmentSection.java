/*
 * Lists category goods as rows of a sectioned RecyclerView, using the fragment_shop_body layout.
 * setData replaces the section's own copy of the list and refreshes the shared adapter. The row
 * count is that list's size, and each row shows the logo, name and price of one entry. Tapping a
 * row opens GoodsDetailActivity with that entry's goods id.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.CateListV2Info;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class SonShopFragmentSection extends StatelessSection {
    /**
     * Each entry becomes one row, and entries keep the order in which setData received them.
     */
    private List<CateListV2Info.DataBean> goodList ;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private Context context;

    public SonShopFragmentSection(Context mContext, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.fragment_shop_body);
        goodList = new ArrayList<>();
        this.context = mContext;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Clears and copies the list in place, so this section keeps its own list instance.
     */
    public void setData(List<CateListV2Info.DataBean> goodList) {
        this.goodList.clear();
        this.goodList.addAll(goodList);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public int getContentItemsTotal() {

        // Returns 0 before the first setData call, because the list starts empty.
        return goodList.size(); // number of items of this section
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;


        // Loads the logo into img_body, showing the zhanwei placeholder and playing the fade_in
        // animation.
        GlideUtils.get(context).getImage(goodList.get(position).getGoods_logo(),
                context.getResources().getDrawable(R.mipmap.zhanwei),
                viewHolder.img_body, (R.anim.fade_in));


        viewHolder.text_name.setText(goodList.get(position).getGoods_name());
        // A price of 30 is shown as "¥ 30".
        viewHolder.text_price.setText("¥ "+goodList.get(position).getGoods_price());

        viewHolder.ll_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the row's goods id under the extra key "goods_id", the key
                // GoodsDetailActivity is started with here. The position is the one captured when
                // the row was bound.
                Intent intent = new Intent();
                intent.putExtra("goods_id",goodList.get(position).getGoods_id());
                intent.setClass(context, GoodsDetailActivity.class);
                context.startActivity(intent);
            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_body)
        ImageView img_body;
        @Bind(R.id.text_name)
        TextView text_name;
        @Bind(R.id.text_price)
        TextView text_price;
        @Bind(R.id.ll_to)
        LinearLayout ll_to;
        /**
         * ButterKnife.bind fills the package-private fields through the generated ViewBinder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
