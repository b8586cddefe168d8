/*
 * A header, body and footer section of a sectioned RecyclerView that lists the comments of one
 * goods item. setData copies the comment data and refreshes the shared adapter. Each body row
 * comes from commentList.get(0).getList() and shows the avatar, author, decoded text, time and
 * nested replies. The header opens a dialog to post a new comment; the reply button or a nested
 * reply opens one to answer, but only when uid matches the comment's seller or author id. A post
 * with code 200 closes its dialog and sends upDataEvent("loadData") on the EventBus, while code
 * 203 or a logged-out user leads to the login screen.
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
import com.ixsator.webview.moudle.GoodsReplycommentInfo;
import com.ixsator.webview.moudle.GoodsdetailInfo;
import com.ixsator.webview.moudle.ShopCommentInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.shopping.GoodsAllRepActivity;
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

public class ShopCommentSection extends StatelessSection {
    /**
     * Only element 0 is read; its getList() holds the comments shown as body rows and also drives
     * the footer's visibility.
     */
    private List<GoodsdetailInfo.DataBean.CommentListBean> commentList = new ArrayList<>();
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private ShopAction shopAction;
    /**
     * Sent with every comment and reply request, and compared with each comment's seller id and
     * author id to decide whether reply listeners are attached.
     */
    private String uid;
    /**
     * Sent with every post and passed to GoodsAllRepActivity when the footer is tapped.
     */
    private String goods_id;

    public ShopCommentSection(Context mContext, SectionedRecyclerViewAdapter mSectionedRecyclerViewAdapter, ShopAction mShopAction,
                              String mUid, String mGoods_id) {
        super(R.layout.shop_comment_head, R.layout.shop_comment_foot, R.layout.shop_comment_body);
        context = mContext;
        shopAction = mShopAction;
        uid = mUid;
        goods_id = mGoods_id;
        sectionedRecyclerViewAdapter = mSectionedRecyclerViewAdapter;
    }

    /**
     * Copies the elements into the section's own list, then refreshes the whole adapter so the
     * header, rows and footer are all re-bound.
     */
    public void setData(List<GoodsdetailInfo.DataBean.CommentListBean> mList) {
        commentList.clear();
        commentList.addAll(mList);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Row count is the size of the first entry's comment list. It reads get(0) with no guard, so
     * setData must have supplied at least one entry before the adapter asks.
     */
    @Override
    public int getContentItemsTotal() {
        return commentList.get(0).getList().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Fills one comment row from commentList.get(0).getList().get(position) and rebuilds its reply
     * views from scratch, because a recycled holder may still show another comment's replies.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        GlideUtils.get(context).getImage(commentList.get(0).getList().get(position).getMember_list_headpic(),
                context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_head, R.anim.fade_in);
        itemHolder.text_name.setText(commentList.get(0).getList().get(position).getMember_list_nickname());
        itemHolder.text_content.setText(ChangeExpressionUtil.unicode2String(commentList.get(0).getList().get(position).getC_content()));
        itemHolder.text_time.setText(commentList.get(0).getList().get(position).getTimes());
        //移除所有控件赋值
        itemHolder.ll_father.removeAllViews();
        // When replies exist, the background is shown and one son_shop_comment view is inflated
        // and appended per reply; for example, 3 replies give 3 children in ll_father. With no
        // replies the background is hidden.
        if (commentList.get(0).getList().get(position).getReplylist().size() != 0) {
            itemHolder.down_backGround.setVisibility(View.VISIBLE);
            for (int i = 0; i < commentList.get(0).getList().get(position).getReplylist().size(); i++) {
                // Inflated with a null parent, so the view is attached only by the addView call
                // below.
                LinearLayout sonView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.son_shop_comment, null);
                LinearLayout ll = (LinearLayout) sonView.findViewById(R.id.ll_rep);
                TextView towName = (TextView) sonView.findViewById(R.id.text_son_towName);
                TextView content = (TextView) sonView.findViewById(R.id.text_son_content);
                // Heading reads "<replier> 回复 <person replied to>", built from the reply's own
                // nickname and its target nickname.
                towName.setText(commentList.get(0).getList().get(position).getReplylist().get(i).getSelf_nickname() + " 回复 " +
                        commentList.get(0).getList().get(position).getReplylist().get(i).getTo_nickname());
                content.setText(ChangeExpressionUtil.unicode2String(commentList.get(0).getList().get(position).getReplylist().get(i).getC_content()));
                itemHolder.ll_father.addView(sonView);
                // A nested reply is tappable only when uid equals the comment's seller id or
                // author id. Because ll is freshly inflated on each bind, a row that fails this
                // check carries no listener from an earlier comment.
                if (commentList.get(0).getList().get(position).getSellerid().equals(uid) || commentList.get(0).getList().get(position).getUid().equals(uid)) {
                    // Copied into finals for each iteration, so each reply's listener answers that
                    // reply's writer under this comment's c_id.
                    final String to_uid = commentList.get(0).getList().get(position).getReplylist().get(i).getUid();
                    final String comment_id = commentList.get(0).getList().get(position).getC_id();
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Login is checked when the user taps, not when the row is bound, so a
                            // later login or logout is respected.
                            if (IsLogining.isLogining(context)) {
                                CommentDialogUtils.shouCommentDialog(context, new CommentDialogListener() {
                                    @Override
                                    public void ok(EditText editText, final AlertDialog dialog) {
                                        // Empty input only shows a toast and leaves the dialog
                                        // open. Other text is encoded with stringToUnicode before
                                        // sending, matching the unicode2String decoding used for
                                        // display.
                                        if (!editText.getText().toString().equals("")) {
                                            String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                            shopAction.getRepCommetn(to_uid, uid, goods_id, c_content, comment_id, new ShopAction.RepListener() {
                                                @Override
                                                public void RepListener(GoodsReplycommentInfo mGoodsReplycommentInfo) {
                                                    // A null response is ignored and the dialog stays
                                                    // open. Code 200 closes the dialog and broadcasts
                                                    // loadData; code 203 opens login; any other code
                                                    // only shows the server message.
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
                }
            }
        } else {
            itemHolder.down_backGround.setVisibility(View.GONE);
        }
        // Same permission rule for the row's reply button, but here the answer is addressed to the
        // comment's author rather than to a reply's writer.
        if (commentList.get(0).getList().get(position).getSellerid().equals(uid) || commentList.get(0).getList().get(position).getUid().equals(uid)) {
            final String to_uid = commentList.get(0).getList().get(position).getUid();
            final String comment_id = commentList.get(0).getList().get(position).getC_id();
            itemHolder.rl_huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IsLogining.isLogining(context)) {
                        CommentDialogUtils.shouCommentDialog(context, new CommentDialogListener() {
                            @Override
                            public void ok(EditText editText, final AlertDialog dialog) {
                                if (!editText.getText().toString().equals("")) {
                                    String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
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

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new ViewHolderHead(view);
    }

    /**
     * The listener is attached again on each bind. This dialog posts a new top-level comment
     * through getShopCommetn rather than a reply, with the same empty-input check and code
     * handling.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolderHead itemHolder = (ViewHolderHead) holder;
        itemHolder.text_showDilog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogining.isLogining(context)) {
                    CommentDialogUtils.shouCommentDialog(context, new CommentDialogListener() {
                        @Override
                        public void ok(EditText editText, final AlertDialog dialog) {
                            if (!editText.getText().toString().equals("")) {
                                String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                // Only uid, goods_id and the encoded text are sent; unlike a
                                // reply, there is no target user or comment id.
                                shopAction.getShopCommetn(uid, goods_id, c_content, new ShopAction.ShopCommentListener() {
                                    @Override
                                    public void ShopCommentListener(ShopCommentInfo mShopCommentInfo) {
                                        if (mShopCommentInfo == null) return;
                                        ToastUtil.showToastOnce(context, mShopCommentInfo.getMessage());
                                        if (mShopCommentInfo.getCode() == 200) {
                                            dialog.cancel();
                                            EventBus.getDefault().post(new upDataEvent("loadData"));
                                        } else if (mShopCommentInfo.getCode() == 203) {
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
     * 跳转登录页面
     */
    private void GoToLogin() {
        // Starts MyLoginActivity from the section's context with no extras; it is shared by every
        // dialog path, for both the logged-out and the code 203 cases.
        Intent intent = new Intent();
        intent.setClass(context, MyLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new ViewHolderFoot(view);
    }

    /**
     * The footer is made visible and clickable only when at least one comment exists. With zero
     * comments nothing is changed, so it keeps the visibility set by the layout or by an earlier
     * bind. It also reads get(0) with no guard.
     */
    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolderFoot itemFootHolder = (ViewHolderFoot) holder;
        if (commentList.get(0).getList().size() != 0) {
            itemFootHolder.ll_all.setVisibility(View.VISIBLE);
            itemFootHolder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, GoodsAllRepActivity.class);
                    // GoodsAllRepActivity receives this section's goods id under the key
                    // "goods_id".
                    intent.putExtra("goods_id", goods_id);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Header holder exposing the text view that opens the new-comment dialog.
     */
    static class ViewHolderHead extends RecyclerView.ViewHolder {

        @Bind(R.id.text_showDilog)
        public TextView text_showDilog;

        ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder whose ll_all bar opens the full comment list.
     */
    static class ViewHolderFoot extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_all)
        public LinearLayout ll_all;

        ViewHolderFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Comment row holder; ll_father receives the inflated reply views, and down_backGround is
     * visible only while the comment has replies.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.down_backGround)
        public View down_backGround;
        @Bind(R.id.ll_father)
        public LinearLayout ll_father;
        @Bind(R.id.img_head)
        public CircleImageView img_head;
        @Bind(R.id.text_name)
        public TextView text_name;
        @Bind(R.id.text_content)
        public TextView text_content;
        @Bind(R.id.text_time)
        public TextView text_time;
        @Bind(R.id.rl_huifu)
        public RelativeLayout rl_huifu;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
