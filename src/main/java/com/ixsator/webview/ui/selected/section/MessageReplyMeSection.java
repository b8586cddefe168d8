/*
 * Lists replies in a sectioned list, one row per entry with no header. setData copies the entries
 * and notifies the shared adapter. Each row shows the entry's head image, nickname, decoded
 * content and time above the nickname and decoded content of the entry's nested list object. The
 * reply text opens ReplyingActivity carrying the entry's ids.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.MessageReplyMeInfo;
import com.ixsator.webview.ui.selected.ReplyingActivity;
import com.ixsator.webview.utils.ChangeExpressionUtil;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MessageReplyMeSection extends StatelessSection {
    private List<MessageReplyMeInfo.DataBean> replyMeInfo = new ArrayList<>();
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public MessageReplyMeSection(Context context, SectionedRecyclerViewAdapter
            sectionedRecyclerViewAdapter) {
        // Only the item layout is given and no header methods are overridden, so this section
        // binds no header.
        super(R.layout.item_message_replyme);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Clears then refills from the caller's list, so the section keeps its own copy; a null
     * argument throws after the clear, leaving it empty with the adapter unnotified.
     */
    public void setData(List<MessageReplyMeInfo.DataBean> replyMeInfo) {
        this.replyMeInfo.clear();
        this.replyMeInfo.addAll(replyMeInfo);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // One row per entry, e.g. 3 replies give 3 rows and an empty list gives none.
        return replyMeInfo.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        GlideUtils.get(context).getImage(replyMeInfo.get(position).getMember_list_headpic(),
                context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_head, R.anim
                        .fade_in);
        itemHolder.text_top_name.setText(replyMeInfo.get(position).getMember_list_nickname());
        // Both content fields pass through ChangeExpressionUtil.unicode2String before display,
        // while names and time are shown as received.
        itemHolder.text_top_content.setText(ChangeExpressionUtil.unicode2String
                (replyMeInfo.get(position).getC_content()));
        itemHolder.text_top_time.setText(replyMeInfo.get(position).getTimes());
        // getList returns a single object here, not a collection, and it is read without a null
        // check, so each entry needs one; its fields fill the lower half of the row.
        itemHolder.text_down_name.setText(replyMeInfo.get(position).getList()
                .getMember_list_nickname());
        itemHolder.text_down_content.setText(ChangeExpressionUtil.unicode2String(replyMeInfo.get
                (position).getList().getC_content()));
        // The ids are read once at bind time and captured, so the tap uses this row's values even
        // if the stored list changes later.
        final String videoId = replyMeInfo.get(position).getT_id();
        final String to_uid = replyMeInfo.get(position).getUid();
        final String comment_id = replyMeInfo.get(position).getList().getC_id();
        itemHolder.text_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ReplyingActivity.class);
                // t_id is passed under the key videoId, uid under to_uid and the nested c_id under
                // comment_id.
                intent.putExtra("videoId", videoId);
                intent.putExtra("to_uid", to_uid);
                intent.putExtra("comment_id", comment_id);
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        CircleImageView img_head;
        @Bind(R.id.text_top_name)
        TextView text_top_name;
        @Bind(R.id.text_top_content)
        TextView text_top_content;
        @Bind(R.id.text_top_time)
        TextView text_top_time;
        @Bind(R.id.text_reply)
        TextView text_reply;
        @Bind(R.id.text_down_name)
        TextView text_down_name;
        @Bind(R.id.text_down_content)
        TextView text_down_content;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
