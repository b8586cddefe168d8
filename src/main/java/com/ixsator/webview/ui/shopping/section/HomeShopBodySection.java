/*
 * Lists shop goods as section rows; each row shows a logo, name and price, and opens the goods
 * detail screen when tapped. setData replaces the list and refreshes the outer adapter, and the
 * row count follows the list size. Each bind fills the holder from the entry at its position and
 * installs a fresh click listener on the row container.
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
import com.ixsator.webview.moudle.HomeShopInfo;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class HomeShopBodySection extends StatelessSection {
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private List<HomeShopInfo.DataBean.GoodsListBean> goodList = new ArrayList<>();
    public HomeShopBodySection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter){
        super(R.layout.fragment_shop_body);
        this.context=context;
        this.sectionedRecyclerViewAdapter=sectionedRecyclerViewAdapter;
    }
    public void setData(List<HomeShopInfo.DataBean.GoodsListBean> data){
        goodList.clear();
        goodList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // Zero entries give no rows, so an empty list is handled without reading any element.
        return goodList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideUtils.get(context).getImage(goodList.get(position).getGoods_logo(),context.getResources().getDrawable(R.mipmap.zhanwei),viewHolder.img_body,R.anim.fade_in);
        viewHolder.text_name.setText(goodList.get(position).getGoods_name());
        // The price is shown after a yen sign and a space, so a price of 12.5 displays as ¥ 12.5.
        viewHolder.text_price.setText("¥ "+goodList.get(position).getGoods_price());
        // Setting the listener on every bind replaces the one a recycled holder had, so a tap uses
        // this bind's position.
        viewHolder.ll_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The goods id is read from the list at click time rather than at bind time, using
                // the captured position.
                intent.putExtra("goods_id", goodList.get(position).getGoods_id());
                intent.setClass(context, GoodsDetailActivity.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Holder fields are package-private and filled by ButterKnife.bind through
     * HomeShopBodySection$ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_body)
        ImageView img_body;
        @Bind(R.id.text_name)
        TextView text_name;
        @Bind(R.id.text_price)
        TextView text_price;
        @Bind(R.id.ll_to)
        LinearLayout ll_to;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
