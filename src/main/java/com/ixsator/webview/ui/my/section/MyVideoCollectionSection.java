/*
 * Shows a user's collected videos as one section of a SectionedRecyclerViewAdapter. setData
 * replaces the held list and refreshes the whole adapter, and getContentItemsTotal reports the
 * list's size. onBindItemViewHolder fills each row from the list entry at the given position.
 * Tapping a row opens SelectedDetailsActivity with that entry's n_id as the "videoId" extra.
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.MyVideocollectionInfo;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class MyVideoCollectionSection extends StatelessSection {

    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    /**
     * Owned by this section. setData copies the entries into it, so later adds or removes on the
     * caller's list do not change the rows.
     */
    private List<MyVideocollectionInfo.DataBean.ListBean> collectionList = new ArrayList<>();

    public MyVideoCollectionSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.my_video_collection_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    public void setData(List<MyVideocollectionInfo.DataBean.ListBean> data) {
        // Clearing before addAll makes each call a full replacement, not an append.
        // notifyDataSetChanged then rebinds every section of the adapter, not only this one.
        collectionList.clear();
        collectionList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return collectionList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // Passes the entry's image reference, the zhanwei drawable, the target view and the
        // fade_in animation to GlideUtils.getImage.
        GlideUtils.get(context).getImage(collectionList.get(position).getNews_img(),
                context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img, R.anim.fade_in);

        itemHolder.text_title.setText(collectionList.get(position).getNews_title());
        // The subtitle joins the class name and the time with a slash: classname "A" and times "B"
        // give "A/B".
        itemHolder.text_down.setText(collectionList.get(position).getClassname() + "/" +
                collectionList.get(position).getTimes());

        // Copied into a final local at bind time, so the click listener opens the entry this row
        // showed when it was bound.
        final String n_id = collectionList.get(position).getN_id();
        itemHolder.rl_toVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, SelectedDetailsActivity.class);
                intent.putExtra("videoId", n_id);
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_item_my_video_collection)
        ImageView img;
        @Bind(R.id.text_title)
        TextView text_title;
        @Bind(R.id.text_down)
        TextView text_down;
        @Bind(R.id.rl_toVideo)
        RelativeLayout rl_toVideo;

        ViewHolder(View view) {
            super(view);
            // Resolves the four fields once per holder, and RecyclerView reuses the holder across
            // positions.
            ButterKnife.bind(this, view);
        }
    }
}
