/*
 * Shows a topic block in a sectioned RecyclerView: a titled header plus a single content row.
 * setData replaces the stored topic list and asks the shared adapter to redraw. The adapter then
 * calls the header and item bind methods, which read only the first topic entry. Tapping a topic
 * image opens the classification screen with that category's id. Tapping the header opens the
 * video category screen with type "2". Both bind methods need setData to have supplied at least
 * one entry first.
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

public class SelctedTopicSection extends StatelessSection {
    /**
     * Only index 0 is ever read; any further entries passed to setData are kept but not displayed.
     */
    private List<HomeSelctedInfo.DataBean.TopicCateListBean> topic = new ArrayList<HomeSelctedInfo.DataBean.TopicCateListBean>();
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public SelctedTopicSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        // The first layout is used for the header and the second for the content item.
        super(R.layout.fragment_selected_brandhead, R.layout.fragment_son_rlcitem);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Copies the elements into the section's own list rather than keeping the caller's list. It
     * refreshes the whole adapter, not just this section.
     */
    public void setData(List<HomeSelctedInfo.DataBean.TopicCateListBean> data) {
        topic.clear();
        topic.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // Fixed at one because every topic image goes into the same row, built in
        // onBindItemViewHolder.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new TopicViewHolder(view);
    }

    /**
     * Fills the row with one image per topic category; tapping an image opens that category.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        // Holders are recycled, so the children from an earlier bind are removed first; otherwise
        // each rebind would add another full set of images.
        topicViewHolder.ll_father.removeAllViews();
        // Builds one child per entry of the first topic's list. For example, three entries give
        // three inflated views appended to ll_father in list order.
        for (int i = 0; i < topic.get(0).getList().size(); i++) {
            // Inflated with a null parent, so the child's root layout params are not taken from
            // ll_father.
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_selected_img_son, null);
            ImageView img = (ImageView) view.findViewById(R.id.son_img);
            TextView text = (TextView) view.findViewById(R.id.text_content);
            // Prefixes the menu name with "#". For example, a name of "Travel" is shown as
            // "#Travel".
            text.setText("#" + topic.get(0).getList().get(i).getMenu_name());
            GlideUtils.get(context).getImage(topic.get(0).getList().get(i).getMenu_img(), context.getResources().getDrawable(R.mipmap.zhanwei), img, R.anim.fade_in);
            topicViewHolder.ll_father.addView(view);
            // Captured per iteration as a final local so that each click listener sends its own
            // category id, not the value from the last loop pass.
            final String cate_id = topic.get(0).getList().get(i).getId();
            img.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Holds the container row; ButterKnife fills ll_father from the item layout when the holder is
     * constructed.
     */
    static class TopicViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_father)
        LinearLayout ll_father;

        TopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new topicViewHolderHead(view);
    }

    /**
     * Sets the header text to the first topic's title and makes the whole header clickable,
     * leading to the category list.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((topicViewHolderHead) holder).topicHead_text.setText(topic.get(0).getTitle());
        ((topicViewHolderHead) holder).brandHead_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoCategoryActivity.class);
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds the header's text and container. Note that the text field is filled from the
     * brandHead_text id.
     */
    static class topicViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.brandHead_text)
        TextView topicHead_text;
        @Bind(R.id.brandHead_ll)
        LinearLayout brandHead_ll;

        topicViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
