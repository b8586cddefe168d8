/*
 * Shows one titled block of topics in a sectioned list. setData copies the topic entries in and
 * notifies the shared adapter, and the header and row binders then read that stored list. Only the
 * first entry is read: its title fills the header, and each item of its list becomes a tappable
 * image with a "#" label inside a single row. Tapping an image opens ClassifcationActivity for
 * that item's id, and tapping the header opens VideoCategoryActivity.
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

public class FindTopicSection extends StatelessSection {
    /**
     * Owned copy of the entries; the binders only ever read index 0.
     */
    private List<HomeFindInfo.DataBean.TopicCateListBean> topic = new ArrayList<>();
    private Context context;
    /**
     * Adapter notified by setData after each change.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public FindTopicSection(Context context, SectionedRecyclerViewAdapter
            sectionedRecyclerViewAdapter) {
        super(R.layout.fragment_find_topic_head, R.layout.fragment_son_rlcitem);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Replaces the contents rather than keeping the caller's list, so later edits to that list
     * show only after another setData. A null argument throws after the clear, leaving the section
     * empty and the adapter unnotified.
     */
    public void setData(List<HomeFindInfo.DataBean.TopicCateListBean> topic) {
        this.topic.clear();
        this.topic.addAll(topic);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // One row, whatever the number of topics, and none without any. Topics are laid out as
        // children of it, not as separate rows.
        return topic.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        // Holders are reused, so children from an earlier bind are removed first; without this
        // each rebind would append another set of images.
        topicViewHolder.ll_father.removeAllViews();
        // Indexing 0 is safe here because the row exists only when topic is non-empty. The
        // position is ignored since there is one row; e.g. a first entry with 4 items adds 4
        // children.
        for (int i = 0; i < topic.get(0).getList().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout
                    .fragment_selected_img_son, null);
            ImageView img = (ImageView) view.findViewById(R.id.son_img);
            TextView text = (TextView) view.findViewById(R.id.text_content);
            // A menu name of Travel is shown as #Travel.
            text.setText("#" + topic.get(0).getList().get(i).getMenu_name());
            GlideUtils.get(context).getImage(topic.get(0).getList().get(i).getMenu_img(), context
                    .getResources().getDrawable(R.mipmap.zhanwei), img, R.anim.fade_in);
            topicViewHolder.ll_father.addView(view);
            // Read on each pass, so each image's listener carries its own item's id rather than
            // the last one.
            String cate_id = topic.get(0).getList().get(i).getId();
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

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TopicViewHolderHead(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        TopicViewHolderHead topicViewHolderHead = (TopicViewHolderHead) holder;
        // The header title also comes from the first topic entry, and is empty without it.
        topicViewHolderHead.brandHead_text.setText(topic.isEmpty() ? "" : topic.get(0).getTitle());
        // The listener is set anew on every bind, replacing the one from any earlier bind of this
        // holder.
        topicViewHolderHead.brandHead_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoCategoryActivity.class);
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_father)
        LinearLayout ll_father;

        TopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TopicViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.brandHead_ll)
        LinearLayout brandHead_ll;
        @Bind(R.id.brandHead_text)
        TextView brandHead_text;

        TopicViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
