/*
 * Supplies a header-less section of a sectioned RecyclerView that lists the goods of the first
 * search result. setData copies the list and has the shared adapter redraw. The adapter then asks
 * for the count, creates a holder per row and binds it, and tapping a row opens the goods details
 * screen with that goods id.
 */
package com.ixsator.webview.ui.usedcar.section;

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
import com.ixsator.webview.moudle.SearchListInfo;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class SearchSection extends StatelessSection
{
    /**
     * Shared adapter notified by setData, which redraws every section it holds.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter,sectionedRecyclerViewAdapter_son;
    private List<SearchListInfo.DataBean> goodsList = new ArrayList<>();
    private Context context;

    public SearchSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter){
        // Only an item layout is passed, with no header layout, so this section has item rows
        // only.
        super(R.layout.fragment_shop_body);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Replaces the rows rather than appending to them; data must be non-null.
     */
    public void setData(List<SearchListInfo.DataBean> data) {
        goodsList.clear();
        goodsList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // Reads only goodsList.get(0); without a DataBean there are no items.
        return goodsList.isEmpty() ? 0 : goodsList.get(0).getGoods_list().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * position indexes goods_list of element 0 directly and stays below the count returned by
     * getContentItemsTotal.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        GlideUtils.get(context).getImage(goodsList.get(0).getGoods_list().get(position).getGoods_logo(),
                context.getResources().getDrawable(R.mipmap.zhanwei),
                viewHolder.img_body,R.anim.fade_in);

        viewHolder.text_name.setText(goodsList.get(0).getGoods_list().get(position).getGoods_name());

        viewHolder.text_price.setText(
                "¥ " + goodsList.get(0).getGoods_list().get(position).getGoods_price()
        );

        // The goods id is looked up when the row is tapped, from the list as it is then, using the
        // position captured at bind. setOnClickListener replaces any listener left by an earlier
        // bind.
        viewHolder.ll_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("goods_id",goodsList.get(0).getGoods_list().get(position).getGoods_id());
                intent.setClass(SearchSection.this.context,GoodsDetailActivity.class);
                SearchSection.this.context.startActivity(intent);
            }
        });

    }

    /**
     * The fields stay non-private because the binder assigns them directly, and ButterKnife.bind
     * in the constructor fills them before the first bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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
