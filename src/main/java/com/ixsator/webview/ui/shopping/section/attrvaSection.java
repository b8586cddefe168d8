/*
 * Lists the attribute options of a product as rows in a sectioned RecyclerView, using the
 * attrva_item layout. Each row shows its attribute value, total price and stock count. Only the
 * row whose index equals type_position gets the list_on mark, and every other row gets list_un.
 * setData and setPosition both refresh the shared adapter so the rows redraw. On every bind, the
 * listener set through setOnItemClickListener receives the holder and its position.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.AttrListInfo;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class attrvaSection extends StatelessSection {
    private List<AttrListInfo.DataBean> listInfo;


    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Index of the selected row. It starts at 0, so the first row is marked as selected until
     * setPosition is called.
     */
    private int type_position;
    private OnItemClickListener mListener;


    private Context context;


    public attrvaSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.attrva_item);
        listInfo = new ArrayList<>();
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;


    }

    public void setData(List<AttrListInfo.DataBean> listInfo) {

        this.listInfo.clear();
        this.listInfo.addAll(listInfo);

        sectionedRecyclerViewAdapter.notifyDataSetChanged();

    }
    /**
     * Refreshes every row, so the mark leaves the old row and appears on the new one in a single
     * pass.
     */
    public void setPosition(int type_position){
        this.type_position=type_position;
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // One row for each entry, and 0 before the first setData call.
        return listInfo.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {


        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;

        // Adds fixed Chinese labels. A price of 99 is shown as "总价：99 ¥" and a stock of 5 as "库存：5
        // 个".
        itemHolder.text_attrva.setText("商品参数：" + listInfo.get(position).getAttrval());
        itemHolder.text_goods_price.setText("总价：" + listInfo.get(position).getGoods_price() + " ¥");
        itemHolder.text_sku_num.setText("库存：" + listInfo.get(position).getSku_num() + " 个");

        // Called on each bind rather than on a tap, so the caller can attach its own click
        // handling to the holder for that position.
        mListener.onItemClick(itemHolder, position);

        // With type_position 2, row 2 shows list_on and rows 0, 1 and 3 show list_un. The else
        // branch is needed because recycled holders may still show an old mark.
        if (type_position == position) {
            itemHolder.img_choice.setImageResource(R.mipmap.list_on);

        } else {
            itemHolder.img_choice.setImageResource(R.mipmap.list_un);

        }


    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_attrva)
        public TextView text_attrva;
        @Bind(R.id.text_goods_price)
        public TextView text_goods_price;
        @Bind(R.id.text_sku_num)
        public TextView text_sku_num;
        @Bind(R.id.img_choice)
        public ImageView img_choice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    /**
     * Receives the holder and the row position each time a row is bound.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int pos);
    }
}
