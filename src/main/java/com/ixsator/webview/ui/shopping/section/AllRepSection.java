/*
 * Shows a product's comments as one section of a sectioned RecyclerView, each row with the
 * author's avatar, name, text, time and a nested list of replies. setData replaces the list and
 * refreshes the shared adapter, which then asks this section for its item count and binds rows
 * through onBindItemViewHolder. When the current user is the comment's seller or author, tapping
 * the reply area or a nested reply opens a comment dialog whose text is sent through
 * ShopAction.getRepCommetn. A 200 code posts an upDataEvent so the owner can reload, while a 203
 * code or a missing login opens the login screen.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.AllRepInfo;
import com.ixsator.webview.moudle.GoodsReplycommentInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.utils.ChangeExpressionUtil;
import com.ixsator.webview.utils.CommentDialogListener;
import com.ixsator.webview.utils.CommentDialogUtils;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllRepSection extends StatelessSection {
    private Context context;
    /**
     * Rows are read by index from this list, and setData refreshes the adapter right after
     * changing it so counts and bindings stay in step.
     */
    private List<AllRepInfo.DataBean> commentList = new ArrayList<>();
    /**
     * Id of the current user, compared with each comment's seller and author ids to decide whether
     * replying is allowed, and sent as the replier id.
     */
    private String uid;
    private String goods_id;

    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private ShopAction shopAction;

    public AllRepSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, ShopAction shopAction, String uid, String goods_id) {
        super(R.layout.shop_comment_body);
        this.context = context;
        this.shopAction = shopAction;
        this.uid = uid;
        this.goods_id = goods_id;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }


    /**
     * Copies the items into the owned list instead of keeping the caller's list, then refreshes
     * the whole adapter so every section redraws; a null data list throws in addAll.
     */
    public void setData(List<AllRepInfo.DataBean> data) {
        commentList.clear();
        commentList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return commentList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;

        GlideUtils.get(context).getImage(
                commentList.get(position).getMember_list_headpic(),
                context.getResources().getDrawable(
                        R.mipmap.zhanwei),
                itemHolder.img_head, R.anim.fade_in);

        itemHolder.text_name.setText(commentList.get(position).getMember_list_nickname());
        // Stored content is converted with ChangeExpressionUtil.unicode2String before display;
        // outgoing replies go through stringToUnicode in the dialog handlers below.
        itemHolder.text_content.setText(ChangeExpressionUtil.unicode2String(commentList.get(position).getC_content()));
        itemHolder.text_time.setText(commentList.get(position).getTimes());

        // Holders are recycled, and an earlier bind may already have added reply views to
        // ll_father, so they are cleared first; without this a row would show the replies of every
        // comment it displayed before.
        itemHolder.ll_father.removeAllViews();

        // down_backGround is shown only when there is at least one reply, so a comment with an
        // empty reply list shows no reply box; getReplylist must not return null here.
        if (commentList.get(position).getReplylist().size() != 0) {
            itemHolder.down_backGround.setVisibility(View.VISIBLE);
            for (int i = 0; i < commentList.get(position).getReplylist().size(); i++) {
                // Each reply gets a freshly inflated view, so a listener set on its ll_rep area
                // never carries over from a previous bind.
                LinearLayout son_View = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.son_shop_comment, null);
                LinearLayout ll = (LinearLayout) son_View.findViewById(R.id.ll_rep);

                TextView text_son_towName = (TextView) son_View.findViewById(R.id.text_son_towName);
                TextView text_son_content = (TextView) son_View.findViewById(R.id.text_son_content);

                // The header line joins the replier's nickname and the recipient's nickname around
                // a fixed separator word.
                text_son_towName.setText(commentList.get(position).getReplylist().get(i).getSelf_nickname() + " 回复 " + commentList.get(position).getReplylist().get(i).getTo_nickname());
                text_son_content.setText(ChangeExpressionUtil.unicode2String(commentList.get(position).getReplylist().get(i).getC_content()));
                itemHolder.ll_father.addView(son_View);

                //只有是对方就回复
                if (commentList.get(position).getSellerid().equals(uid)||commentList.get(position).getUid().equals(uid)) {
                    // The reply target is the author of this nested reply, captured as final so
                    // the listener keeps the value from this loop pass.
                    final String to_uid = commentList.get(position).getReplylist().get(i).getUid();
                    final String comment_id = commentList.get(position).getC_id();
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A user who is not logged in goes to the login screen instead of
                            // seeing the dialog.
                            if (IsLogining.isLogining(context)) {
                                CommentDialogUtils.shouCommentDialog(context, new CommentDialogListener() {
                                    @Override
                                    public void ok(EditText editText, final AlertDialog dialog) {
                                        // Empty input is rejected with a toast and the dialog
                                        // stays open; text made only of spaces still passes this
                                        // check.
                                        if (!editText.getText().toString().equals("")) {
                                            String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                            // Arguments are target uid, replier uid, goods id,
                                            // encoded content and comment id; the dialog closes
                                            // only after a 200 answer, so a failed send leaves the
                                            // typed text in place.
                                            shopAction.getRepCommetn(to_uid, uid, goods_id, c_content, comment_id, new ShopAction.RepListener() {
                                                @Override
                                                public void RepListener(GoodsReplycommentInfo mGoodsReplycommentInfo) {
                                                    // A null response is ignored with no toast, leaving
                                                    // the dialog open.
                                                    if (mGoodsReplycommentInfo == null) return;
                                                    ToastUtil.showToastOnce(context, mGoodsReplycommentInfo.getMessage());
                                                    // 200 closes the dialog and posts
                                                    // upDataEvent("loadData") for the comments to
                                                    // reload, 203 sends the user to login, and any other
                                                    // code only shows the server message.
                                                    if (mGoodsReplycommentInfo.getCode() == 200) {
                                                        dialog.cancel();
                                                        EventBus.getDefault().post(new upDataEvent("loadData"));
                                                    } else if (mGoodsReplycommentInfo.getCode() == 203) {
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
            }
        } else {
            itemHolder.down_backGround.setVisibility(View.GONE);
        }
        //只有是对方就回复
        if (commentList.get(position).getSellerid().equals(uid)|| commentList.get(position).getUid().equals(uid)) {
            // Replying through rl_huifu targets the comment's author rather than a reply's author,
            // with the same comment id that nested replies use.
            final String to_uid = commentList.get(position).getUid();
            final String comment_id = commentList.get(position).getC_id();

            itemHolder.rl_huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IsLogining.isLogining(context)) {
                        CommentDialogUtils.shouCommentDialog(context, new CommentDialogListener() {
                            @Override
                            public void ok(EditText editText, final AlertDialog dialog) {
                                if (!editText.getText().toString().equals("")) {
                                    String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                    // The request and response handling match the nested-reply
                                    // dialog, differing only in to_uid.
                                    shopAction.getRepCommetn(to_uid, uid, goods_id, c_content, comment_id, new ShopAction.RepListener() {
                                        @Override
                                        public void RepListener(GoodsReplycommentInfo mGoodsReplycommentInfo) {
                                            if (mGoodsReplycommentInfo == null) return;
                                            ToastUtil.showToastOnce(context, mGoodsReplycommentInfo.getMessage());
                                            if (mGoodsReplycommentInfo.getCode() == 200) {
                                                dialog.cancel();
                                                EventBus.getDefault().post(new upDataEvent("loadData"));
                                            } else if (mGoodsReplycommentInfo.getCode() == 203) {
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
        } else {
            // recycled holders must not keep a reply listener from another comment
            itemHolder.rl_huifu.setOnClickListener(null);
        }
    }

    /**
     * Starts MyLoginActivity from the section's context, both when no login is detected before the
     * dialog opens and when the server answers 203.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(context, MyLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds the row views; ButterKnife.bind in the constructor fills the fields through the
     * matching ViewBinder, which needs them to be non-private to assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        public CircleImageView img_head;

        @Bind(R.id.text_name)
        public TextView text_name;

        @Bind(R.id.text_content)
        public TextView text_content;

        @Bind(R.id.text_time)
        public TextView text_time;

        @Bind(R.id.ll_father)
        public LinearLayout ll_father;

        @Bind(R.id.down_backGround)
        public View down_backGround;

        @Bind(R.id.rl_huifu)
        public RelativeLayout rl_huifu;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
