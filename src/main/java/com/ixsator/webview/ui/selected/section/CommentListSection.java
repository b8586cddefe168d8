/*
 * Shows comments in one section of a sectioned RecyclerView and handles liking and replying to
 * them. setData replaces the list and asks the shared adapter to redraw; the adapter then reads
 * the row count, asks for a CommentHolder per row, and onBindItemViewHolder fills it. Each item's
 * c_type picks the layout: "1" shows a first-level comment, "2" shows a reply together with the
 * comment it answers. Likes and replies go through SelctedAction, whose callbacks show the server
 * message and react to code 200 or 203. A like on a first-level comment is updated in place; every
 * other success posts a "comment_1" upDataEvent so a subscriber reloads the data.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.CommentListInfo;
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

/**
 * 描述：详情页的列表布局显示
 */

public class CommentListSection extends StatelessSection {

    /**
     * Used to load avatars, read the stored uid, show toasts and start the login screen.
     */
    private Context context;
    /**
     * The adapter that holds this section; setData calls it, which redraws every section, not just
     * this one.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Rows in display order; the position given to onBindItemViewHolder indexes this list. setData
     * replaces its contents, and a successful first-level like edits one item in place.
     */
    private List<CommentListInfo.DataBean> commentList = new ArrayList<>();
    /**
     * Sends the like and reply requests; results come back through its listener interfaces on the
     * callbacks below.
     */
    private SelctedAction selctedAction;
    /**
     * Passed as the video id with every reply request.
     */
    private String videoId;
    /**
     * Set by getShowAllList and null until then; the "check all" tap on a reply row calls it, so
     * it must be set before such a row is tapped.
     */
    private CheckAllListener checkAllListener;

    /**
     * Hands the header and item layouts to the base section; the list starts empty, so the section
     * has no item rows until setData is called.
     */
    public CommentListSection(String videoId, Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, SelctedAction selctedAction) {
        super(R.layout.comment_list_head, R.layout.comment_list);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.selctedAction = selctedAction;
        this.videoId = videoId;
    }

    /**
     * Copies the items into the section's own list, so later changes to the caller's list are not
     * seen; data must not be null, and an empty list empties the section.
     */
    public void setData(List<CommentListInfo.DataBean> data) {
        this.commentList.clear();
        this.commentList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }



    @Override
    public int getContentItemsTotal() {
        // One item row per entry in commentList, whether it is a first-level comment or a reply.
        return commentList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Every row gets the same holder type, because both layouts live in one item view and are
        // switched by visibility.
        return new CommentHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CommentHolder commentHolder = (CommentHolder) holder;
        // "1" selects the first-level layout and "2" the reply layout; for any other value the
        // holder's views are left as they were.
        String c_type = commentList.get(position).getC_type();
        if ("1".equals(c_type)) {

            final String to_uid = commentList.get(position).getUid();         //被评论用户uid

            final String comment_id = commentList.get(position).getC_id();         //评论id
            // The reply block is hidden because a reused holder may have shown a reply row last.
            commentHolder.rl_comment_1.setVisibility(View.VISIBLE);
            commentHolder.rl_comment_2.setVisibility(View.GONE);
            GlideUtils.get(context).getImage(commentList.get(position).getMember_list_headpic(), context.getResources().getDrawable(R.mipmap.zhanwei), commentHolder.img_head_commenter, R.anim.fade_in);
            commentHolder.text_name_commenter.setText(commentList.get(position).getMember_list_nickname());
            // Content arrives in the form produced by stringToUnicode, which is used when a reply
            // is sent, and is decoded with unicode2String for display.
            commentHolder.text_contentCommenter.setText(ChangeExpressionUtil.unicode2String(commentList.get(position).getC_content()));
            commentHolder.text_times_commenter.setText(commentList.get(position).getTimes());
            // like_num is held as text and shown as is; the like callback parses it to add one.
            commentHolder.text_like_num_1.setText(commentList.get(position).getLike_num());
            // A status of "1" shows the liked icon and drops the like handler of the row this
            // holder showed before. Any other value shows the plain icon and attaches a handler.
            if (commentList.get(position).getLike_status().equals("1")) {
                commentHolder.img_praise_commenter.setImageResource(R.mipmap.onpraise);
                commentHolder.img_praise_commenter.setOnClickListener(null);
            } else {
                commentHolder.img_praise_commenter.setImageResource(R.mipmap.icon_praise);
                // The still-encoded content is sent with the like request, unchanged.
                final String c_content = commentList.get(position).getC_content();
                commentHolder.img_praise_commenter.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only a logged-in user can like; otherwise the login screen opens and no
                        // request is sent.
                        if (IsLogining.isLogining(context)) {
                            // Sends the commented user's uid, the current user's uid from
                            // preferences, the comment id and its content.
                            selctedAction.getCommentLike(to_uid, PreferencesManager.getInstance(context).get("uid"),
                                    comment_id, c_content, new SelctedAction.commentLikeListener() {

                                        @Override
                                        public void commentLikeListener(CommentlikeInfo mCommentlikeInfo) {
                                            // A null result changes nothing and shows no toast.
                                            if (mCommentlikeInfo == null) return;
                                            ToastUtil.showToastOnce(context, mCommentlikeInfo.getMessage());
                                            // On 200 the item and the visible views are updated in
                                            // place instead of reloading: like_num "4" becomes
                                            // "5", and like_status becomes "1", so the next bind
                                            // shows the liked icon and drops the handler.
                                            if (mCommentlikeInfo.getCode() == 200) {
                                                commentList.get(position).setLike_status("1");
                                                commentList.get(position)
                                                        .setLike_num((Integer.valueOf(commentList
                                                                .get(position)
                                                                .getLike_num()) + 1) + "");
                                                commentHolder.img_praise_commenter.setImageResource(R.mipmap.onpraise);
                                                commentHolder.text_like_num_1.setText(commentList.get(position).getLike_num());
                                                // Stops further taps on this icon at once, before
                                                // any rebind replaces its handler.
                                                commentHolder.img_praise_commenter.setClickable(false);
                                            } else if (mCommentlikeInfo.getCode() == 203) {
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

            //回复评论按钮的监听
            commentHolder.btn_ReplyCommenter.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog opens without a login check here; only a 203 answer from the
                    // server leads to the login screen.
                    CommentDialogUtils.shouCommentDialog(context,
                            new CommentDialogListener() {

                                @Override
                                public void ok(EditText editText,
                                               final AlertDialog dialog) {
                                    // Empty input keeps the dialog open and only shows a prompt;
                                    // text made only of spaces is not empty here and is sent.
                                    if (!editText.getText().toString()
                                            .equals("")) {
                                        // The text is encoded before sending. This reply goes out
                                        // with type "2" and this comment's own c_id, while the
                                        // reply row's button sends type "3" with the parent
                                        // comment's id.
                                        String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                        // 二级评论的回复内容
                                        selctedAction.replayerComment(to_uid,
                                                PreferencesManager.getInstance(context).get("uid"), videoId,
                                                "2", comment_id, c_content,
                                                new SelctedAction.replayerCommentListener() {

                                                    @Override
                                                    public void replayerCommentListener(
                                                            replayerCommentInfo mReplayerCommentInfo) {
                                                        // A null result shows no toast and leaves the dialog
                                                        // open.
                                                        if (mReplayerCommentInfo == null) return;
                                                        // The reply answer carries its message inside
                                                        // getData(), unlike the like answer, which has it at
                                                        // the top level.
                                                        ToastUtil
                                                                .showToastOnce(context,
                                                                        mReplayerCommentInfo
                                                                                .getData()
                                                                                .getMessage());
                                                        if (mReplayerCommentInfo
                                                                .getCode() == 200) {
                                                            if (mReplayerCommentInfo != null) {
                                                                // 发送广播更新页面的数据
                                                                EventBus
                                                                        .getDefault()
                                                                        .post(new upDataEvent(
                                                                                "comment_1"));
                                                                // The dialog closes only on success, so the typed
                                                                // text stays for another try on any other code. The
                                                                // list itself is reloaded by the "comment_1"
                                                                // subscriber, not here.
                                                                dialog.cancel();
                                                            }
                                                        } else if (mReplayerCommentInfo
                                                                .getCode() == 203) {
                                                            GoToLogin();
                                                        }
                                                    }
                                                });

                                    } else {
                                        ToastUtil.showToastOnce(context, "请输入评论");
                                    }
                                }

                                @Override
                                public void cancle(EditText editText,
                                                   AlertDialog dialog) {
                                    // Cancel only closes the dialog; nothing is sent.
                                    dialog.cancel();
                                }
                            });
                }
            });

        } else if ("2".equals(c_type)) {
            // The first-level block is hidden because a reused holder may still show it from an
            // earlier row.
            commentHolder.rl_comment_1.setVisibility(View.GONE);
            commentHolder.rl_comment_2.setVisibility(View.VISIBLE);
            final String to_uid = commentList.get(position).getUid();         //被评论的用户的uid
            GlideUtils.get(context).getImage(commentList.get(position).getMember_list_headpic(), context.getResources().getDrawable(R.mipmap.zhanwei), commentHolder.img_head_Replyer, R.anim.fade_in);
            commentHolder.text_name_Replyer.setText(commentList.get(position).getMember_list_nickname());
            // For example, a to_nickname of "X" is shown as "回复@X".
            commentHolder.text_to_name.setText("回复@" + commentList.get(position).getTo_nickname());
            commentHolder.text_replay_content.setText(ChangeExpressionUtil.unicode2String(commentList.get(position).getC_content()));
            commentHolder.text_like_num_2.setText(commentList.get(position).getLike_num());
            commentHolder.text_replayer_time.setText(commentList.get(position).getTimes());
            // getList() holds the comment this reply answers; its avatar, name and content fill
            // the lower block, so it must not be null for a type "2" item.
            GlideUtils.get(context).getImage(commentList.get(position).getList().getMember_list_headpic(), context.getResources().getDrawable(R.mipmap.zhanwei), commentHolder.img_head_list_commenter, R.anim.fade_in);
            commentHolder.text_name_list_commenter.setText(commentList.get(position).getList().getMember_list_nickname());
            commentHolder.text_content_list_commenter.setText(ChangeExpressionUtil.unicode2String(commentList.get(position).getList().getC_content()));
            // Same liked/unliked switch as the first-level row, applied to the reply row's own
            // icon and handler.
            if (commentList.get(position).getLike_status().equals("1")) {
                commentHolder.img_like_replay.setImageResource(R.mipmap.onpraise);
                commentHolder.img_like_replay.setOnClickListener(null);
            } else {
                commentHolder.img_like_replay.setImageResource(R.mipmap.icon_praise);
                // Read only when the row is not yet liked, because only that branch sends a like.
                final String comment_id = commentList.get(position).getC_id();//评论id
                final String c_content = commentList.get(position).getC_content();//评论内容
                commentHolder.img_like_replay.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (IsLogining.isLogining(context)) {
                            selctedAction.getCommentLike(to_uid, PreferencesManager.getInstance(context).get("uid"),
                                    comment_id, c_content, new SelctedAction.commentLikeListener() {

                                        @Override
                                        public void commentLikeListener(CommentlikeInfo mCommentlikeInfo) {
                                            if (mCommentlikeInfo == null) return;
                                            ToastUtil.showToastOnce(context, mCommentlikeInfo.getMessage());
                                            // Here success does not touch the item or the views;
                                            // the reply row shows the new count and status only
                                            // after the "comment_1" subscriber reloads the data.
                                            if (mCommentlikeInfo.getCode() == 200) {
                                                EventBus.getDefault().post(new upDataEvent(
                                                        "comment_1"));
                                            } else if (mCommentlikeInfo.getCode() == 203) {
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

            final String c_id = commentList.get(position).getList().getC_id();    //1级评论的id
            // Both the reply button and "check all" use the parent comment's c_id, not this
            // reply's own id.
            commentHolder.text_replay_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Unlike the first-level reply button, login is checked before the dialog
                    // opens.
                    if (IsLogining.isLogining(context)) {
                        CommentDialogUtils.shouCommentDialog(context,
                                new CommentDialogListener() {

                                    @Override
                                    public void ok(EditText editText,
                                                   final AlertDialog dialog) {
                                        if (!editText.getText().toString()
                                                .equals("")) {
                                            String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                            // Type "3" with the parent comment's id, addressed to
                                            // to_uid, the author of this reply.
                                            selctedAction.replayerComment(to_uid,
                                                    PreferencesManager.getInstance(context).get("uid"), videoId,
                                                    "3", c_id, c_content,
                                                    new SelctedAction.replayerCommentListener() {

                                                        @Override
                                                        public void replayerCommentListener(
                                                                replayerCommentInfo mReplayerCommentInfo) {
                                                            if (mReplayerCommentInfo == null) return;
                                                            ToastUtil
                                                                    .showToastOnce(
                                                                            context,
                                                                            mReplayerCommentInfo
                                                                                    .getData()
                                                                                    .getMessage());
                                                            if (mReplayerCommentInfo
                                                                    .getCode() == 200) {
                                                                if (mReplayerCommentInfo != null) {
                                                                    // 发送广播更新页面的数据
                                                                    EventBus
                                                                            .getDefault()
                                                                            .post(new upDataEvent(
                                                                                    "comment_1"));
                                                                    // As in the first-level dialog, the dialog closes
                                                                    // only after a 200 answer, so the typed text stays
                                                                    // for another try on any other code.
                                                                    dialog.cancel();
                                                                }
                                                            } else if (mReplayerCommentInfo
                                                                    .getCode() == 203) {
                                                                GoToLogin();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            ToastUtil.showToastOnce(context, "请输入评论");
                                        }
                                    }

                                    @Override
                                    public void cancle(EditText editText,
                                                       AlertDialog dialog) {
                                        // Cancel only closes the dialog; nothing is sent.
                                        dialog.cancel();
                                    }
                                });
                    } else {
                        GoToLogin();
                    }
                }
            });

            commentHolder.text_check_all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the parent comment's id out to the listener set by getShowAllList.
                    checkAllListener.CheckAllListener(c_id);
                }
            });

        }


    }

    //查看全部的回复监听 cid作为回调传出
    public void getShowAllList(CheckAllListener Listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        checkAllListener = Listener;
    }

    /**
     * Callback that receives the c_id of the first-level comment whose full reply list was asked
     * for.
     */
    public interface CheckAllListener {
        public void CheckAllListener(String c_id);
    }


    /**
     * Opens the login screen through the section's context; used after a logged-out tap and after
     * any 203 answer.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(context, MyLoginActivity.class);
        context.startActivity(intent);
    }
    /**
     * Holds the views of both row kinds at once; onBindItemViewHolder shows one block and hides
     * the other.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_comment_1)
        public RelativeLayout rl_comment_1;

        @Bind(R.id.img_head_commenter)
        public CircleImageView img_head_commenter;

        @Bind(R.id.text_name_commenter)
        public TextView text_name_commenter;

        @Bind(R.id.text_contentCommenter)
        public TextView text_contentCommenter;

        @Bind(R.id.text_times_commenter)
        public TextView text_times_commenter;

        @Bind(R.id.text_like_num_1)
        public TextView text_like_num_1;

        @Bind(R.id.btn_ReplyCommenter)
        public TextView btn_ReplyCommenter;

        @Bind(R.id.img_praise_commenter)
        public ImageView img_praise_commenter;

        @Bind(R.id.rl_comment_2)
        public RelativeLayout rl_comment_2;

        @Bind(R.id.img_head_Replyer)
        public CircleImageView img_head_Replyer;

        @Bind(R.id.text_name_Replyer)
        public TextView text_name_Replyer;

        @Bind(R.id.text_to_name)
        public TextView text_to_name;

        @Bind(R.id.text_replay_content)
        public TextView text_replay_content;

        @Bind(R.id.text_like_num_2)
        public TextView text_like_num_2;

        @Bind(R.id.img_head_list_commenter)
        public CircleImageView img_head_list_commenter;

        @Bind(R.id.text_name_list_commenter)
        public TextView text_name_list_commenter;

        @Bind(R.id.text_content_list_commenter)
        public TextView text_content_list_commenter;

        @Bind(R.id.text_replayer_time)
        public TextView text_replayer_time;

        @Bind(R.id.text_check_all)
        public TextView text_check_all;

        @Bind(R.id.text_replay_btn)
        public TextView text_replay_btn;

        @Bind(R.id.img_like_replay)
        public ImageView img_like_replay;

        CommentHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView, so the item layout must contain all
            // twenty-one ids or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }


}
