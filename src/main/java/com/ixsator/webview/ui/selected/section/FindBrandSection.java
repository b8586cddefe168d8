/*
 * Renders a titled header and one row of category tiles for the brand entries in a sectioned
 * RecyclerView. setData copies the entries and refreshes the shared adapter. The header shows the
 * first entry's title, and the item row fills ll_father with one tile per menu of that first
 * entry. Tapping a tile opens ClassifcationActivity with its cate_id, and tapping the header opens
 * VideoCategoryActivity.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.HomeFindInfo;
import com.ixsator.webview.ui.selected.ClassifcationActivity;
import com.ixsator.webview.ui.selected.VideoCategoryActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class FindBrandSection extends StatelessSection {

    private Context context;
    private List<HomeFindInfo.DataBean.BrandCateListBean> brand = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    public FindBrandSection(Context context,SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.fragment_find_brand_head,R.layout.fragment_son_rlcitem);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Clears and refills brand in place. A null list throws after the clear and leaves brand
     * empty. notifyDataSetChanged rebinds every section of the shared adapter, not only this one.
     */
    public void setData(List<HomeFindInfo.DataBean.BrandCateListBean> data){
        brand.clear();
        brand.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }
    @Override
    public int getContentItemsTotal() {
        // All entries share one row, so the entry count never changes the row count. Without
        // entries there is no row.
        return brand.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // BrandViewHolder binds ll_father in its constructor, so the item layout must contain that
        // id.
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        // Holders are reused, so the old tiles must be cleared first. Without this, binding four
        // menus a second time would leave eight tiles.
        brandViewHolder.ll_father.removeAllViews();
        // Only brand.get(0) is read, and later categories are ignored.
        for (int i = 0; i < brand.get(0).getList().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_selected_img_son, null);
            ImageView son_img = (ImageView) view.findViewById(R.id.son_img);
            TextView text_content = (TextView) view.findViewById(R.id.text_content);
            // A menu named X shows as #X.
            text_content.setText("#" + brand.get(0).getList().get(i).getMenu_name());
            GlideUtils.get(context).getImage(brand.get(0).getList().get(i).getMenu_img(),context.getResources().getDrawable(R.mipmap.zhanwei),son_img,R.anim.fade_in);
            brandViewHolder.ll_father.addView(view);
            // A final local per pass lets each anonymous listener keep its own tile's id.
            final String cate_id = brand.get(0).getList().get(i).getId();
            // Only the image reacts to taps; the caption does not.
            son_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("cate_id", cate_id);
                    intent.setClass(context, ClassifcationActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // The header layout must contain brandHead_text and brandHead_ll, which the holder binds
        // when it is created.
        return new BrandViewHolderHead(view);
    }

    /**
     * The header title is brand.get(0)'s, and empty while there is none. Tapping anywhere in
     * brandHead_ll opens VideoCategoryActivity.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((BrandViewHolderHead) holder).brandHead_text.setText(brand.isEmpty() ? "" : brand.get(0).getTitle());
        ((BrandViewHolderHead) holder).brandHead_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoCategoryActivity.class);
                // type is the string "1", not an int, so the receiving screen must read it as a
                // String extra.
                intent.putExtra("type", "1");
                context.startActivity(intent);
            }
        });
    }

    static class BrandViewHolderHead extends RecyclerView.ViewHolder {
        /**
         * The fields are left non-private so that ButterKnife's binder can assign them.
         */
        @Bind(R.id.brandHead_text)
        TextView brandHead_text;
        @Bind(R.id.brandHead_ll)
        LinearLayout brandHead_ll;

        BrandViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Item holder whose single LinearLayout receives all the tiles.
     */
    static class BrandViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_father)
        LinearLayout ll_father;

        BrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
