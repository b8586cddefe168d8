/*
 * Provides a section with a header and one content row for brand categories. setData replaces the
 * stored list and refreshes the shared adapter. Both binds read only the first entry: its title
 * goes in the header, and its inner list is laid out as image tiles inside the row's LinearLayout.
 * Tapping a tile opens ClassifcationActivity with that tile's cate_id. Tapping the header opens
 * VideoCategoryActivity with type "1".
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
import com.ixsator.webview.moudle.HomeSelctedInfo;
import com.ixsator.webview.ui.selected.ClassifcationActivity;
import com.ixsator.webview.ui.selected.VideoCategoryActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class SelectedBrandSection  extends StatelessSection {
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Only element 0 is read by either bind, so setData must supply at least one entry before the
     * adapter binds this section.
     */
    private List<HomeSelctedInfo.DataBean.BrandCateListBean> brand=new ArrayList<>();

    public SelectedBrandSection(Context context,SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.fragment_selected_brandhead, R.layout.fragment_son_rlcitem);
        this.context=context;
        this.sectionedRecyclerViewAdapter=sectionedRecyclerViewAdapter;
    }

    /**
     * Clears before adding, so each call replaces the previous data. The shared adapter then marks
     * all of its items as changed.
     */
    public void setData(List<HomeSelctedInfo.DataBean.BrandCateListBean> data){
        brand.clear();
        brand.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public int getContentItemsTotal() {
        // One content row holds every tile, so the count stays at 1 however many inner items there
        // are.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandViewHolder= (BrandViewHolder) holder;

        // Clearing first matters because holders are reused. Without it, each rebind would append
        // a full new set of tiles after the old ones.
        brandViewHolder.ll_father.removeAllViews();
        for (int i = 0; i < brand.get(0).getList().size() ; i++) {
            // Each tile is inflated without a parent and attached by the addView call below.
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_selected_img_son, null);
            final ImageView img= (ImageView) view.findViewById(R.id.son_img);
            TextView text= (TextView) view.findViewById(R.id.text_content);
            // The menu name gets a leading hash, so Food is shown as #Food.
            text.setText("#"+brand.get(0).getList().get(i).getMenu_name());
            GlideUtils.get(context).getImage(brand.get(0).getList().get(i).getMenu_img(),context.getResources().getDrawable(R.mipmap.zhanwei),img,R.anim.fade_in);
            brandViewHolder.ll_father.addView(view);
            // Copied to a final local so that each click listener keeps its own tile's id rather
            // than reading the loop index later.
            final String cate_id=brand.get(0).getList().get(i).getId();
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("cate_id",cate_id);
                    intent.setClass(context,ClassifcationActivity.class);
                    context.startActivity(intent);
                }
            });
        }


    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new BrandViewHolderHead(view);
    }

    /**
     * The header shows the first entry's title and sends taps on brandHead_ll to the category
     * screen.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((BrandViewHolderHead) holder).brandHead_text.setText(brand.get(0).getTitle());
        ((BrandViewHolderHead)holder).brandHead_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every header tap passes type "1", whatever the data holds.
                Intent intent=new Intent(context, VideoCategoryActivity.class);
                intent.putExtra("type","1");
                context.startActivity(intent);
            }
        });
    }
    /**
     * Holder for the tile row. ll_father is the container that the item bind empties and refills.
     */
    static class BrandViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ll_father)
        LinearLayout ll_father;
        BrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for the header, with the tappable layout and the title text.
     */
    static class BrandViewHolderHead extends RecyclerView.ViewHolder{
        @Bind(R.id.brandHead_ll)
        LinearLayout brandHead_ll;
        @Bind(R.id.brandHead_text)
        TextView brandHead_text;
        BrandViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
