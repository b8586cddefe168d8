/*
 * Shows the replies to a single comment as one section of a SectionedRecyclerViewAdapter, with a
 * like button and a reply button on each row. setData replaces the held list and refreshes the
 * adapter. The item count and the row binding then read only the reply list of the list's first
 * element. Likes and replies are sent through SelctedAction with callbacks. On code 200 a like
 * updates the row in place, and a reply posts an upDataEvent on EventBus. On code 203, or when no
 * one is logged in, the login activity is opened.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.CheckALLCommentIfo;
import com.ixsator.webview.moudle.CommentlikeInfo;
import com.ixsator.webview.moudle.replayerCommentInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.utils.ChangeExpressionUtil;
import com.ixsator.webview.utils.CommentDialogListener;
import com.ixsator.webview.utils.CommentDialogUtils;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckAllCommentBodySection extends StatelessSection {
    /**
     * Only index 0 is ever read, and its getRes_rely() list supplies every row of the section.
     */
    private List<CheckALLCommentIfo.DataBean> commentList = new ArrayList<CheckALLCommentIfo.DataBean>();
    private SelctedAction selctedAction;
    private Context context;
    private String videoId;

    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public CheckAllCommentBodySection(String videoId,Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, SelctedAction selctedAction) {
        super(R.layout.check_all_comment_list_body);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.selctedAction = selctedAction;
        this.videoId = videoId;
    }

    /**
     * Clears the list before copying the new elements in, so entries from an earlier call never
     * remain. It then redraws the whole adapter, not only this section.
     */
    public void setData(List<CheckALLCommentIfo.DataBean> data) {
        commentList.clear();
        commentList.addAll(data);
        this.sectionedRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public int getContentItemsTotal() {
        // Precondition: setData must have supplied at least one element, or get(0) throws
        // IndexOutOfBoundsException. For example, if the first element has 3 replies, the section
        // shows 3 rows.
        return commentList.get(0).getRes_rely().size();// number of items of this section
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolderBody(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolderBody itemViewHolder = (ItemViewHolderBody) holder;
        // Captured as finals because both click listeners below send them to SelctedAction.
        final String to_uid = commentList.get(0).getRes_rely().get(position).getUid();
        final String comment_id = commentList.get(0).getRes_rely().get(position).getC_id();
        // The placeholder drawable is shown until the head picture has loaded.
        GlideUtils.get(context).getImage(commentList.get(0).getRes_rely().get(position).getMember_list_headpic(), context.getResources().getDrawable(R.mipmap.zhanwei), itemViewHolder.img_head_Replyer, R.anim.fade_in);
        itemViewHolder.text_name_Replyer.setText(commentList.get(0).getRes_rely().get(position).getMember_list_nickname());//所有评论人昵称
        itemViewHolder.text_to_name.setText("回复@" + commentList.get(0).getRes_rely().get(position).getTo_nickname());//所有被评论人昵称
        // The stored content is decoded with unicode2String here, which matches the
        // stringToUnicode encoding applied before a reply is sent.
        itemViewHolder.text_replay_content.setText(ChangeExpressionUtil.unicode2String(commentList.get(0).getRes_rely().get(position).getC_content()));//评论内容
        itemViewHolder.text_like_num_2.setText(commentList.get(0).getRes_rely().get(position).getLike_num());
        itemViewHolder.text_replayer_time.setText(commentList.get(0).getRes_rely().get(position).getTimes());
        //已赞的状态
        if (commentList.get(0).getRes_rely().get(position).getLike_status().equals("1")) {
            itemViewHolder.img_like_replay.setImageResource(R.mipmap.onpraise);
            itemViewHolder.img_like_replay.setOnClickListener(null);
        } else {
            itemViewHolder.img_like_replay.setImageResource(R.mipmap.icon_praise);
            final String c_content = commentList.get(0).getRes_rely().get(position).getC_content();
            //点赞事件监听
            itemViewHolder.img_like_replay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IsLogining.isLogining(context)) {
                        // The like is sent with the reply author's uid, the uid stored in
                        // preferences, the comment id and the raw content.
                        selctedAction.getCommentLike(to_uid, PreferencesManager.getInstance(context).get("uid"), comment_id, c_content, new SelctedAction.commentLikeListener() {
                            @Override
                            public void commentLikeListener(CommentlikeInfo commentlikeInfo) {
                                // A null result is ignored. Any other result shows its message
                                // before the code is checked.
                                if (commentlikeInfo == null) return;
                                ToastUtil.showToastOnce(context, commentlikeInfo.getMessage());
                                if (commentlikeInfo.getCode() == 200) {
                                    //若评论点赞成功，刷新评论点赞数量
                                    commentList.get(0).getRes_rely().get(position).setLike_status("1");
                                    // The count is stored as a string, so it is parsed,
                                    // incremented and turned back into a string. For example, "4"
                                    // becomes 4, then 5, then "5".
                                    commentList.get(0).getRes_rely().get(position).setLike_num(Integer.valueOf(commentList.get(0).getRes_rely().get(position).getLike_num()) + 1 + "");
                                    itemViewHolder.img_like_replay.setImageResource(R.mipmap.onpraise);
                                    itemViewHolder.text_like_num_2.setText(commentList.get(0).getRes_rely().get(position).getLike_num());
                                    // Stops further clicks on this holder until it is bound again.
                                    // A rebind reads the updated like_status of "1" and removes
                                    // the listener.
                                    itemViewHolder.img_like_replay.setClickable(false);
                                } else if (commentlikeInfo.getCode() == 203) {
                                    GoToLogin();
                                }
                            }
                        });
                    } else {
                        GoToLogin();
                    }
                }
            });
        }

        //评论回复
        itemViewHolder.text_replay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDialogUtils.shouCommentDialog(context, new CommentDialogListener() {
                    @Override
                    public void ok(EditText editText, final AlertDialog dialog) {
                        if (IsLogining.isLogining(context)) {
                            // An empty entry only shows a toast and leaves the dialog open, so the
                            // user can type again.
                            if (!editText.getText().toString().equals("")) {
                                String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                // Sends the reply author's uid, the stored uid, this section's
                                // videoId, the constant "3", the comment id and the encoded text.
                                selctedAction.replayerComment(to_uid, PreferencesManager.getInstance(context).get("uid"), videoId, "3", comment_id, c_content, new SelctedAction.replayerCommentListener() {
                                    @Override
                                    public void replayerCommentListener(replayerCommentInfo mReplayerCommentInfo) {
                                        if (mReplayerCommentInfo == null) return;
                                        // The toast message comes from getData(), unlike the like
                                        // result, which is read directly.
                                        ToastUtil.showToastOnce(context, mReplayerCommentInfo.getData().getMessage());
                                        if (mReplayerCommentInfo.getCode() == 200) {
                                            // On success, posts an upDataEvent tagged "comment_2"
                                            // for any EventBus subscriber and closes the dialog.
                                            // On any other code the dialog stays open.
                                            EventBus.getDefault().post(new upDataEvent("comment_2"));
                                            dialog.cancel();
                                        } else if (mReplayerCommentInfo.getCode() == 203) {
                                            GoToLogin();
                                        }
                                    }
                                });
                            } else {
                                ToastUtil.showToastOnce(context, "请输入评论");
                            }

                        } else {
                            GoToLogin();

                        }
                    }

                    @Override
                    public void cancle(EditText editText, AlertDialog dialog) {
                        dialog.cancel();
                    }
                });

            }
        });



    }

    /**
     * The constructor fills the fields through ButterKnife.bind. They are package-private so the
     * binder class can assign them.
     */
    static class ItemViewHolderBody extends RecyclerView.ViewHolder {

        @Bind(R.id.img_head_Replyer)
        CircleImageView img_head_Replyer;
        @Bind(R.id.text_name_Replyer)
        TextView text_name_Replyer;
        @Bind(R.id.text_to_name)
        TextView text_to_name;
        @Bind(R.id.text_replay_content)
        TextView text_replay_content;
        @Bind(R.id.text_like_num_2)
        TextView text_like_num_2;
        @Bind(R.id.text_replayer_time)
        TextView text_replayer_time;
        @Bind(R.id.text_replay_btn)
        TextView text_replay_btn;
        @Bind(R.id.img_like_replay)
        ImageView img_like_replay;

        ItemViewHolderBody(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
    //去登录
    private void GoToLogin() {
        // Starts MyLoginActivity with an explicit Intent from the context given to the
        // constructor. No intent flags are set.
        Intent intent = new Intent();
        intent.setClass(context, MyLoginActivity.class);
        context.startActivity(intent);
    }


}
