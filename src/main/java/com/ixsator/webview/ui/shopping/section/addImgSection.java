/*
 * Shows the chosen picture paths followed by a single add tile. Tapping the tile starts
 * MultiImageSelectorActivity with the current paths preselected. The host Activity's
 * onActivityResult must pass the returned list to setData, which replaces paths and refreshes the
 * whole adapter. The item count is capped at nine, with the tile counted among them.
 */
package com.ixsator.webview.ui.shopping.section;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixsator.webview.R;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * The listing's pictures, then an "add" tile that opens the picture picker for the Activity's
 * result 200 ("select_result" replaces the whole selection).
 */
public class addImgSection extends StatelessSection {
    private static final int REQUEST_CODE = 200;
    private static final int MAX_COUNT = 9;
    /**
     * Passed to the picker as the preselected list and replaced wholesale by setData.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private final Context context;
    private final SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public addImgSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.add_img_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Copies the entries into paths, so later changes to data do not appear. A null argument makes
     * addAll throw.
     */
    public void setData(List<String> data) {
        paths.clear();
        paths.addAll(data);
        // Notifies the whole sectioned adapter, not just this section.
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // For example, 2 paths give 3 items, with the tile at position 2. With 8 paths the count
        // reaches 9 and the tile sits at position 8. From 9 paths on, the cap drops the tile and
        // only the first nine pictures show.
        return Math.min(paths.size() + 1, MAX_COUNT);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // The tile is the slot just past the last path.
        boolean addTile = position == paths.size();
        // Set on every bind, so a recycled holder switches cleanly between picture and tile.
        itemHolder.plus.setVisibility(addTile ? View.VISIBLE : View.GONE);
        if (addTile) {
            // Clears any picture left over in a recycled holder.
            itemHolder.pic.setImageDrawable(null);
            itemHolder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                    // Hands over the current paths as the selection the picker starts from.
                    intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, paths);
                    ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
                }
            });
        } else {
            // Glide loads each path as a local file.
            Glide.with(context).load(new File(paths.get(position))).into(itemHolder.pic);
        }
    }

    /**
     * Holds both views each item uses; onBindItemViewHolder decides which of them shows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView plus;

        ViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.add_img_pic);
            plus = (TextView) itemView.findViewById(R.id.add_img_plus);
        }
    }
}
