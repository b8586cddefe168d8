/*
 * Shows the products of one goods entry as rows of a sectioned RecyclerView, using the son_item
 * layout. setData copies new entries into the section's own list and refreshes the shared adapter.
 * getContentItemsTotal and onBindItemViewHolder then both read only the inner list of element 0. A
 * row's image, name and price come from that inner list, and a tap on the row passes the product
 * id to the getDetailId callback set with setDetailId.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.GoodsdetailInfo;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class SonSection extends StatelessSection {
    /**
     * The whole list is filled by setData, but only element 0's inner list drives the rows.
     */
    private List<GoodsdetailInfo.DataBean.GoodsListBean> goodsList;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Receives the goods id of a tapped row and is assigned through setDetailId.
     */
    private getDetailId getDetailId;


    private Context context;


    public SonSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.son_item);
        goodsList = new ArrayList<>();
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;


    }

    @Override
    public int getContentItemsTotal() {
        // The row count comes from element 0's inner list, the same list onBindItemViewHolder
        // reads; 0 before setData or without an element.
        return this.goodsList == null || this.goodsList.isEmpty() ? 0 : this.goodsList.get(0).getList().size();// number of items of this section
    }


    /**
     * Clears and refills the same list instance rather than keeping the caller's list, so later
     * changes to the caller's list do not reach this section.
     */
    public void setData(List<GoodsdetailInfo.DataBean.GoodsListBean> goodsList) {

        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        // The whole adapter is refreshed, because the row count can change with new data.
        sectionedRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {


        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;


        // Loads the row's logo into img, showing the zhanwei drawable as a placeholder and playing
        // the fade_in animation.
        GlideUtils.get(context).getImage(goodsList.get(0).getList().get(position).getGoods_logo(),
                context.getResources().getDrawable(R.mipmap.zhanwei),
                itemHolder.img, (R.anim.fade_in));


        itemHolder.text_name.setText(goodsList.get(0).getList().get(position).getGoods_name());
        // Prefixes the price with a yuan sign, so a price of 12.5 is shown as "¥ 12.5".
        itemHolder.text_price.setText("¥ " + goodsList.get(0).getList().get(position).getGoods_price());
        // The listener captures the position from bind time, and binding the holder again replaces
        // it.
        itemHolder.ll_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailId.getDetailId(goodsList.get(0).getList().get(position).getGoods_id());

            }
        });


    }

    /**
     * ButterKnife.bind fills these four fields through the generated ViewBinder for this holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        public ImageView img;
        @Bind(R.id.text_name)
        public TextView text_name;
        @Bind(R.id.text_price)
        public TextView text_price;
        @Bind(R.id.ll_to)
        public LinearLayout ll_to;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback that receives the goods id of the row the user tapped.
     */
    public interface getDetailId {
        public void getDetailId(String goods_id);
    }

    public void setDetailId(SonSection.getDetailId getDetailId) {
        this.getDetailId = getDetailId;
    }

}
