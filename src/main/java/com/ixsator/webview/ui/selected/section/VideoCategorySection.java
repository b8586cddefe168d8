/*
 * Renders video categories as one row per stored item, each showing a menu name and an image.
 * setData replaces the items and refreshes the shared adapter. Tapping a row's image opens
 * ClassifcationActivity with that item's id sent as cate_id.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.VideoCategoryInfo;
import com.ixsator.webview.ui.selected.ClassifcationActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class VideoCategorySection extends StatelessSection {
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private List<VideoCategoryInfo.DataBean.ListBean> list=new ArrayList<>();

    public VideoCategorySection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        // Only an item layout is passed here, whereas the banner and brand sections also pass a
        // header layout.
        super(R.layout.video_category_item);
        this.context=context;
        this.sectionedRecyclerViewAdapter=sectionedRecyclerViewAdapter;
    }

    public void setData(List<VideoCategoryInfo.DataBean.ListBean> data){
        list.clear();
        list.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // The row count follows the list, so an empty list gives zero rows and no item binds.
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewCategoryHolderWeek(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewCategoryHolderWeek itemHolder= (ViewCategoryHolderWeek) holder;
        // The name and image are taken from the list entry at the row's position.
        itemHolder.textTitle.setText(list.get(position).getMenu_name());
        GlideUtils.get(context).getImage(list.get(position).getMenu_img(),context.getResources().getDrawable(R.mipmap.zhanwei),itemHolder.img,R.anim.fade_in);

        itemHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The id is read when the tap happens, using the position captured at bind time.
                // It therefore reflects whatever the list holds at that moment.
                intent.putExtra("cate_id",list.get(position).getId());
                intent.setClass(context,ClassifcationActivity.class);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Holder for one category row, with the tappable image and the name text.
     */
    static class ViewCategoryHolderWeek extends RecyclerView.ViewHolder {
        @Bind(R.id.img_video_category_item)
        public ImageView img;

        @Bind(R.id.text_video_category_item)
        public TextView textTitle;

        ViewCategoryHolderWeek(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
