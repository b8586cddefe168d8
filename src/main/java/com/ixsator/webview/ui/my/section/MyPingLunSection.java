/*
 * Lists replies to the user's comments as a section of a sectioned RecyclerView. Each row shows
 * the replier's avatar, "nickname 回复了您." with the time, the decoded content and the goods name.
 * Tapping the goods area opens the goods detail screen, and the reply button opens a comment
 * dialog whose text is sent through ShopAction. setData replaces the rows and redraws the shared
 * adapter. A reply with code 200 closes the dialog and posts upDataEvent("huifu"), while code 203
 * or a missing login opens the login screen.
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.GoodsCommentsInfo;
import com.ixsator.webview.moudle.GoodsReplycommentInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.utils.ChangeExpressionUtil;
import com.ixsator.webview.utils.CommentDialogListener;
import com.ixsator.webview.utils.CommentDialogUtils;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPingLunSection extends StatelessSection {

    private List<GoodsCommentsInfo.DataBean> listInfo = new ArrayList<>();
    private Context context;
    /**
     * The current user's uid, sent with every reply request as the second argument, next to the
     * row author's uid (to_uid).
     */
    private String uid;
    private ShopAction shopAction;
    private LoadingDialog loadingDialog;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public MyPingLunSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, String uid, ShopAction shopAction, LoadingDialog loadingDialog) {
        super(R.layout.item_pinglun);
        this.context = context;
        this.uid = uid;
        this.shopAction = shopAction;
        this.loadingDialog = loadingDialog;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Keeps a private copy of the rows, filled after clearing the old ones, and redraws every
     * section of the shared adapter.
     */
    public void setData(List<GoodsCommentsInfo.DataBean> data) {
        this.listInfo.clear();
        this.listInfo.addAll(data);
        this.sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return listInfo.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;

        GlideUtils.get(context).getImage(listInfo.get(position).getMember_list_headpic(), context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img, R.anim.fade_in);
        itemHolder.text_name_time.setText(listInfo.get(position).getMember_list_nickname() + "回复了您. " + listInfo.get(position).getTimes());
        // Comment text is held in the encoded form that stringToUnicode produces when a reply is
        // sent, so unicode2String turns it back into displayable text.
        itemHolder.text_content.setText(ChangeExpressionUtil.unicode2String(listInfo.get(position).getC_content()));
        itemHolder.text_goodsname.setText("来自：" + listInfo.get(position).getGoods_list().getGoods_name());

        itemHolder.ll_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("goods_id",listInfo.get(position).getGoods_list().getGoods_id());
                intent.setClass(context, GoodsDetailActivity.class);
                context.startActivity(intent);

            }
        });


        // These values are fixed at bind time for the reply handler. The goods-area handler above
        // instead reads the list by position when it is clicked.
        final String to_uid = listInfo.get(position).getUid();
        final String goods_id = listInfo.get(position).getGoods_list().getGoods_id();
        final String comment_id = listInfo.get(position).getComment_id();
        itemHolder.text_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked before the dialog opens. When not logged in, the user goes
                // straight to the login screen and no dialog appears.
                if (IsLogining.isLogining(context)){
                    CommentDialogUtils.shouCommentDialog(context, new CommentDialogListener() {
                        @Override
                        public void ok(EditText editText, final AlertDialog dialog) {
                            // Empty input only shows a toast and keeps the dialog open. Any
                            // non-empty text, including spaces, is encoded and sent.
                            if (!editText.getText().toString().equals("")){
                                String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                shopAction.getRepCommetn(to_uid, uid, goods_id, c_content, comment_id, new ShopAction.RepListener() {
                                    @Override

                                    public void RepListener(GoodsReplycommentInfo mGoodsReplycommentInfo) {
                                        // A null response does nothing, so the dialog stays open.
                                        // Otherwise the server message is always shown as a toast.
                                        if (mGoodsReplycommentInfo == null) return;
                                        ToastUtil.showToastOnce(context,mGoodsReplycommentInfo.getMessage());
                                        if (mGoodsReplycommentInfo.getCode() == 200) {
                                            // The dialog is closed only on success. Other codes
                                            // leave it open so the text can be resent, and code
                                            // 203 additionally opens the login screen.
                                            dialog.cancel();
                                            EventBus.getDefault().post(new upDataEvent("huifu"));
                                        } else if (mGoodsReplycommentInfo.getCode() == 203) {//未登录
                                            GoToLogin();
                                        }
                                    }

                                });
                            }else {
                                ToastUtil.showToastOnce(context,"请输入评论");
                            }
                        }

                        @Override
                        public void cancle(EditText editText, AlertDialog dialog) {
                            dialog.cancel();
                        }
                    });
                }else {
                    GoToLogin();
                }
            }
        });

    }


    /**
     * The avatar field img is bound from the view id img_head, and the other fields use their own
     * ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_head)
        public CircleImageView img;
        @Bind(R.id.text_name_time)
        public TextView text_name_time;
        @Bind(R.id.text_huifu)
        public TextView text_huifu;
        @Bind(R.id.text_content)
        public TextView text_content;
        @Bind(R.id.ll_to)
        public LinearLayout ll_to;
        @Bind(R.id.text_goodsname)
        public TextView text_goodsname;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens the login screen with no extras. It is reached both from the login check before the
     * dialog and from a 203 reply response.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(context, MyLoginActivity.class);
        context.startActivity(intent);
    }

}
