/*
 * Shows a chat conversation as one section of a sectioned RecyclerView. setData replaces the
 * message list and refreshes the shared adapter, getContentItemsTotal reports the list size, and
 * onBindItemViewHolder fills each row from the message at that position. Each row layout holds
 * both a left and a right bubble, and binding shows one and hides the other based on the message
 * uid.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.ChatInfo;
import com.ixsator.webview.utils.ChangeExpressionUtil;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatSection extends StatelessSection {
    /**
     * Kept so that setData can call notifyDataSetChanged on the adapter that owns this section.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    private Context context;
    /**
     * Backing list for the rows: row position n reads chatList index n directly.
     */
    private List<ChatInfo.DataBean> chatList = new ArrayList<>();

    public ChatSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        // Only one layout id is passed, so every content row is inflated from item_chat.
        super(R.layout.item_chat);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;

    }

    /**
     * The entries are copied into chatList, so later edits to the caller's list stay hidden
     * until setData runs again. The whole adapter is refreshed, not just this section.
     */
    public void setData(List<ChatInfo.DataBean> list) {
        // Clearing before addAll replaces the rows instead of appending. A null list fails in
        // addAll after the old rows are already gone.
        chatList.clear();
        chatList.addAll(list);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return chatList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.text_time.setText(chatList.get(position).getCreatetime());
        // Calling equals on the result of getUid means a message with a null uid throws here
        // instead of going to the right-side branch.
        if (chatList.get(position).getUid().equals("0")) {
            //uid "0" is shown on the left side
            itemHolder.rl_left.setVisibility(View.VISIBLE);
            // Each branch sets both visibilities because holders are recycled. A row last bound to
            // the other side would otherwise keep both bubbles showing.
            itemHolder.rl_right.setVisibility(View.GONE);
            GlideUtils.get(context)
                    .getImage(chatList.get(position).getMember_list_headpic(), context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_head_0, R.anim.fade_in);
            // The content goes through ChangeExpressionUtil.unicode2String before display, so the
            // shown text can differ from the stored content string.
            itemHolder.text_0.setText(ChangeExpressionUtil.unicode2String(chatList.get(position).getContent()));
        } else {
            //every other uid is shown on the right side
            itemHolder.rl_left.setVisibility(View.GONE);
            itemHolder.rl_right.setVisibility(View.VISIBLE);
            GlideUtils.get(context)
                    .getImage(chatList.get(position).getMember_list_headpic(), context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_head_1, R.anim.fade_in);
            itemHolder.text_1.setText(ChangeExpressionUtil.unicode2String(chatList.get(position).getContent()));
        }
    }

    /**
     * Holds one chat row's views. ButterKnife.bind in the constructor fills the fields before
     * onBindItemViewHolder reads them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_time)
        public TextView text_time;//时间

        /**
         * The left group, avatar img_head_0 and text text_0, is filled only for uid "0".
         */
        @Bind(R.id.rl_left)
        public RelativeLayout rl_left;
        @Bind(R.id.img_head_0)
        public CircleImageView img_head_0;
        @Bind(R.id.text_0)
        public TextView text_0;

        /**
         * The right group, img_head_1 and text_1, is filled for every uid other than "0".
         */
        @Bind(R.id.rl_right)
        public RelativeLayout rl_right;
        @Bind(R.id.img_head_1)
        public CircleImageView img_head_1;
        @Bind(R.id.text_1)
        public TextView text_1;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
