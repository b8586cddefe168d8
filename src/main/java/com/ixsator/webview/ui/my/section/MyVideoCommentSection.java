/*
 * Lists the user's video comments as one section of a SectionedRecyclerViewAdapter and lets each
 * comment be opened or deleted. setData replaces the list and refreshes the adapter.
 * onBindItemViewHolder fills the avatar, nickname, decoded content and time, and tapping rl_to
 * opens SelectedDetailsActivity for the commented video. rl_showDialog shows a bottom dialog whose
 * delete button calls MyAction.GetDeleteCommentInfo with the comment id and the uid given at
 * construction. A non-null result goes to the CommentDeleteListener registered through
 * getListener, and the section itself does not remove the row from commentList.
 */
package com.ixsator.webview.ui.my.section;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.MyDeleteCommentInfo;
import com.ixsator.webview.moudle.MyVideoCommentInfo;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.utils.ChangeExpressionUtil;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyVideoCommentSection extends StatelessSection {
    /**
     * Set only by getListener. A successful delete calls it directly, so it has to be registered
     * before any delete button is pressed.
     */
    CommentDeleteListener commentDeleteListener;
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private MyAction myAction;
    /**
     * Sent with each delete request alongside the comment id.
     */
    private String uid;

    private List<MyVideoCommentInfo.DataBean> commentList = new ArrayList<>();

    public MyVideoCommentSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, MyAction myAction, String uid) {
        super(R.layout.my_video_comment_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.myAction = myAction;
        this.uid = uid;
    }

    /**
     * Replaces rather than appends, then refreshes every section of the adapter.
     */
    public void setData(List<MyVideoCommentInfo.DataBean> data) {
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
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        GlideUtils.get(context).getImage(commentList.get(position).getMember_list_headpic(),
                context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img, R.anim.fade_in);

        itemHolder.text_name.setText(commentList.get(position).getMember_list_nickname());
        // The content passes through ChangeExpressionUtil.unicode2String before display, while the
        // name and time are shown as stored.
        itemHolder.text_content.setText(ChangeExpressionUtil.unicode2String(commentList.get(position).getC_content()));
        itemHolder.text_time.setText("Time：" + commentList.get(position).getTimes());
        // t_id is captured at bind time and sent as the "videoId" extra, the same key the
        // collection section uses for SelectedDetailsActivity.
        final String videoId = commentList.get(position).getT_id();
        itemHolder.rl_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, SelectedDetailsActivity.class);
                intent.putExtra("videoId", videoId);
                context.startActivity(intent);
            }
        });

        //删除评论的点击事件
        final String commentid = commentList.get(position).getC_id();
        itemHolder.rl_showDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog and layout are built on every tap, so no dialog state carries over
                // between taps.
                final Dialog dialog = new Dialog(context,
                        R.style.my_dialog);
                LinearLayout root = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.delete_dialog, null);
                root.findViewById(R.id.btn_more);
                // btn_finish only cancels the dialog and sends no request.
                root.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                root.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open until the callback returns a non-null result. A
                        // null result leaves it showing and calls no listener.
                        myAction.GetDeleteCommentInfo(commentid, uid, new MyAction.MyDeleteCommentListener() {
                            @Override
                            public void MyDeleteCommentListener(MyDeleteCommentInfo mMyDeleteCommentInfo) {
                                if (null != mMyDeleteCommentInfo) {
                                    commentDeleteListener.CommentImgHideListener(mMyDeleteCommentInfo);
                                    dialog.cancel();
                                }
                            }
                        });
                    }
                });
                dialog.setContentView(root);
                Window dialogWindow = dialog.getWindow();
                // Pins the dialog to the bottom of the screen. The following lines make it span
                // the full display width in pixels.
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0;
                lp.y = -20;
                lp.width = context.getResources().getDisplayMetrics().widthPixels;
                // Measuring with UNSPECIFIED specs gives the layout's natural height. That value
                // becomes the window height.
                root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                lp.height = root.getMeasuredHeight();
                dialogWindow.setAttributes(lp);
                dialog.show();
            }
        });
    }

    /**
     * Stores the listener used after a successful delete. A later call replaces the earlier
     * listener.
     */
    public void getListener(CommentDeleteListener Listener) {
        this.commentDeleteListener = Listener;
    }

    /**
     * Receives the server's delete result, which the section passes on unchanged. Any list or view
     * update is left to the implementer.
     */
    public interface CommentDeleteListener {
        void CommentImgHideListener(MyDeleteCommentInfo deleteCommentInfo);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound from img_head and typed CircleImageView, matching the binder's cast.
         */
        @Bind(R.id.img_head)
        CircleImageView img;
        @Bind(R.id.text_name)
        TextView text_name;
        @Bind(R.id.text_content)
        TextView text_content;
        @Bind(R.id.text_time)
        TextView text_time;
        @Bind(R.id.rl_to)
        RelativeLayout rl_to;
        @Bind(R.id.rl_showDialog)
        RelativeLayout rl_showDialog;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
