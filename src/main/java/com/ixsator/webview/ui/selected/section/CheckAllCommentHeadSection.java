/*
 * Shows one head comment row in a sectioned RecyclerView and lets a logged-in user like it or
 * reply to it. setData replaces the shared list and refreshes the adapter, getContentItemsTotal
 * takes the row count from the head list of the first element, and every bound row reads only the
 * first head entry. A like goes through selctedAction.getCommentLike and, on code 200, updates the
 * stored status and count in place. A reply opens a dialog, sends the unicode-encoded text through
 * replayerComment and, on 200, posts an upDataEvent over EventBus. Code 203 from either request,
 * or no login, opens MyLoginActivity.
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

public class CheckAllCommentHeadSection extends StatelessSection {
    private Context context;
    /**
     * Only the element at index 0 is ever read. Every count and bind calls get(0), so this list
     * must hold at least one element before the adapter queries the section.
     */
    private List<CheckALLCommentIfo.DataBean> commentList = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private SelctedAction selctedAction;
    private String videoId;

    public CheckAllCommentHeadSection(String videoId, Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, SelctedAction selctedAction) {
        // The layout given to StatelessSection is the one inflated for each content row of this
        // section.
        super(R.layout.check_all_comment_list_head);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.selctedAction = selctedAction;
        this.videoId = videoId;
    }


    /**
     * Clearing and refilling keeps the same list object, which the click closures read later.
     * notifyDataSetChanged refreshes the whole shared adapter, not just this section, and a null
     * argument would make addAll throw.
     */
    public void setData(List<CheckALLCommentIfo.DataBean> data) {
        commentList.clear();
        commentList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // For example, a head list of 3 entries yields 3 rows, and each row shows the same first
        // entry.
        return commentList.get(0).getHead().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolderHead(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolderHead itemViewHolder = (ItemViewHolderHead) holder;
        // Captured as finals for the listeners below; both the like and the reply requests
        // identify the comment's author and the comment by these two values.
        final String to_uid = commentList.get(0).getHead().get(0).getUid();
        final String comment_id = commentList.get(0).getHead().get(0).getC_id();
        // Shows the zhanwei drawable as a placeholder while the avatar loads, using the fade_in
        // animation.
        GlideUtils.get(context).getImage(commentList.get(0).getHead().get(0).getMember_list_headpic(), context.getResources().getDrawable(R.mipmap.zhanwei), itemViewHolder.img_head_commenter, R.anim.fade_in);
        itemViewHolder.text_name_commenter.setText(commentList.get(0).getHead().get(0).getMember_list_nickname());
        // Content is stored unicode-escaped and turned back to text for display; the reply path
        // does the reverse before sending.
        itemViewHolder.text_contentCommenter.setText(ChangeExpressionUtil.unicode2String(commentList.get(0).getHead().get(0).getC_content()));
        itemViewHolder.text_times_commenter.setText(commentList.get(0).getHead().get(0).getTimes());
        itemViewHolder.text_like_num_1.setText(commentList.get(0).getHead().get(0).getLike_num());
        // A status of "1" only sets the filled icon and attaches no listener in this branch.
        if (commentList.get(0).getHead().get(0).getLike_status().equals("1")) {
            itemViewHolder.img_praise_commenter.setImageResource(R.mipmap.onpraise);
        } else {
            final String c_content = commentList.get(0).getHead().get(0).getC_content();
            itemViewHolder.img_praise_commenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (IsLogining.isLogining(context)) {
                        // The current user's id is read from preferences under the key "uid".
                        selctedAction.getCommentLike(to_uid, PreferencesManager.getInstance(context).get("uid"), comment_id, c_content, new SelctedAction.commentLikeListener() {
                            @Override
                            public void commentLikeListener(CommentlikeInfo mCommentlikeInfo) {
                                if (mCommentlikeInfo == null) return;
                                ToastUtil.showToastOnce(context, mCommentlikeInfo.getMessage());
                                // On 200 the model is updated so a later rebind shows the new
                                // state. For example, a like count of "4" parses to 4, becomes 5
                                // and is stored as "5". A non-numeric count would throw
                                // NumberFormatException.
                                if (mCommentlikeInfo.getCode() == 200) {
                                    commentList.get(0).getHead().get(0).setLike_status("1");
                                    commentList.get(0).getHead().get(0).setLike_num(String.valueOf(Integer.valueOf(commentList.get(0).getHead().get(0).getLike_num()) + 1));
                                    itemViewHolder.img_praise_commenter.setImageResource(R.mipmap.onpraise);
                                    itemViewHolder.text_like_num_1.setText(commentList.get(0).getHead().get(0).getLike_num());
                                    // Stops further clicks on this view after a successful like.
                                    itemViewHolder.img_praise_commenter.setClickable(false);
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
            // The empty icon is set after the listener, so an unliked row is shown clickable.
            itemViewHolder.img_praise_commenter.setImageResource(R.mipmap.icon_praise);
        }
        itemViewHolder.btn_ReplyCommenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogining.isLogining(context)) {
                    CommentDialogUtils.shouCommentDialog(context, new CommentDialogListener() {
                        @Override
                        public void ok(EditText editText, final AlertDialog dialog) {
                            // Only the empty string is rejected; whitespace-only input is still
                            // sent.
                            if (!editText.getText().toString().equals("")) {
                                String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                // Sends the video id and a fixed "2" together with the captured
                                // author and comment ids.
                                selctedAction.replayerComment(to_uid, PreferencesManager.getInstance(context).get("uid"), videoId, "2", comment_id, c_content, new SelctedAction.replayerCommentListener() {
                                    @Override
                                    public void replayerCommentListener(replayerCommentInfo mReplayerCommentInfo) {
                                        if (mReplayerCommentInfo == null) return;
                                        // The reply message is read from the response's data
                                        // object, unlike the like response, which carries it at
                                        // the top level.
                                        ToastUtil.showToastOnce(context, mReplayerCommentInfo.getData().getMessage());
                                        if (mReplayerCommentInfo.getCode() == 200) {
                                            if (mReplayerCommentInfo != null) {
                                                // Subscribers receive the "comment_2" event. The
                                                // dialog closes only on success, so the typed text
                                                // survives a failed reply.
                                                EventBus.getDefault().post(new upDataEvent("comment_2"));
                                                dialog.cancel();
                                            }
                                        } else if (mReplayerCommentInfo.getCode() == 203) {
                                            GoToLogin();
                                        }
                                    }
                                });

                            } else {
                                ToastUtil.showToastOnce(context, "请输入评论");
                            }

                        }


                        @Override
                        public void cancle(EditText editText, AlertDialog dialog) {
                            dialog.cancel();
                        }
                    });
                } else {
                    GoToLogin();
                }
            }
        });
    }

    /**
     * Starts MyLoginActivity with an explicit Intent from the stored context and sets no flags, so
     * the context must be able to start an activity, as an Activity can.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(context, MyLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fields are package-private so the binder can assign them; the constructor fills them from
     * itemView through ButterKnife.
     */
    static class ItemViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head_commenter)
        CircleImageView img_head_commenter;
        @Bind(R.id.text_name_commenter)
        TextView text_name_commenter;
        @Bind(R.id.text_contentCommenter)
        TextView text_contentCommenter;
        @Bind(R.id.text_times_commenter)
        TextView text_times_commenter;
        @Bind(R.id.text_like_num_1)
        TextView text_like_num_1;
        @Bind(R.id.btn_ReplyCommenter)
        TextView btn_ReplyCommenter;
        @Bind(R.id.img_praise_commenter)
        ImageView img_praise_commenter;

        ItemViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
