/*
 * Supplies one header and a list of rows for a sectioned RecyclerView showing a single category.
 * Everything is read from the first element of the list given to setData: its head_list drives the
 * header and its cate_more_list drives the rows. setData replaces the list and redraws the shared
 * adapter, so it must run with a non-empty list before anything binds. getShowTextListener must
 * also be called before the first row binds. Rows open a detail screen on tap and fade on long
 * press, while the header's follow button calls SelctedAction and posts an EventBus refresh on
 * success.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.ClassifcationInfo;
import com.ixsator.webview.moudle.guanzhuInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.selected.ClassifcationActivity;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：头部detail
 */
public class ClassifcationSection extends StatelessSection {
    /**
     * Shown in the header's Text view; set only through setData.
     */
    private String title;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Holds what setData passed; only index 0 is ever read.
     */
    private List<ClassifcationInfo.DataBean> list = new ArrayList<>();
    private Context context;
    private SelctedAction selctedAction;
    private LoadingDialog loadingDialog;
    /**
     * User id sent with every follow request.
     */
    private String uid;
    private showClassListener listener;

    /**
     * Called once on every row bind with the freshly bound holder.
     */
    public interface showClassListener {
        void showText(ViewClassifictionHolder holder);
    }

    public ClassifcationSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, SelctedAction selctedAction, LoadingDialog loadingDialog, String uid) {
        // Hands the header layout and the row layout to the base section.
        super(R.layout.classifition_listhead, R.layout.classifiction_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.selctedAction = selctedAction;
        this.loadingDialog = loadingDialog;
        this.uid = uid;
    }

    public void setData(List<ClassifcationInfo.DataBean> data, String title) {
        // Clearing first makes repeated calls replace the data rather than append; the whole
        // adapter is then notified, not only this section.
        list.clear();
        list.addAll(data);
        this.title = title;
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the listener that onBindItemViewHolder calls on every row without a null check, so it
     * must be set before rows bind.
     */
    public void getShowTextListener(showClassListener Listener) {
        listener = Listener;
    }

    @Override
    public int getContentItemsTotal() {
        // Row count is the size of the first element's inner list; for example 8 entries in its
        // cate_more_list give 8 rows, and any later elements of list are ignored.
        return list.get(0).getCate_more_list().getList().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewClassifictionHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewClassifictionHolder itemHolder = (ViewClassifictionHolder) holder;
        // position indexes the same inner list that getContentItemsTotal counts.
        itemHolder.textTitle.setText(list.get(0).getCate_more_list().getList().get(position).getNews_title());
        // Subtitle joins class name and time with a slash, e.g. class "News" and time "3" give
        // "News/3".
        itemHolder.textDown.setText(list.get(0).getCate_more_list().getList().get(position).getClassname() + "/"
                + list.get(0).getCate_more_list().getList().get(position).getTimes());
        // Passes a placeholder drawable for the cover and a fade-in animation.
        GlideUtils.get(context).getImage(list.get(0).getCate_more_list().getList().get(position).getNews_img(),
                context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img, R.anim.fade_in);
        // Kept as a final local so the click handler opens the id from this bind.
        final String id = list.get(0).getCate_more_list().getList().get(position).getN_id();
        // Each bind replaces the handlers on a reused holder, so they always match the current
        // row.
        itemHolder.img_alph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectedDetailsActivity.class);
                // The detail screen receives the row id under the key videoId.
                intent.putExtra("videoId", id);
                context.startActivity(intent);
            }
        });
        itemHolder.img_alph.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Fades the overlay from 0.2 to 0 and both texts from 1 to 0, leaving them at 0.
                ObjectAnimator anim = ObjectAnimator.ofFloat(itemHolder.img_alph, "alpha", 0.2f, 0);
                anim.start();
                ObjectAnimator anim_1 = ObjectAnimator.ofFloat(itemHolder.textTitle, "alpha", 1, 0);
                anim_1.start();
                ObjectAnimator anim_2 = ObjectAnimator.ofFloat(itemHolder.textDown, "alpha", 1, 0);
                anim_2.start();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        // Called only after all views and handlers are set, so the listener sees a fully bound
        // holder.
        listener.showText(itemHolder);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new ClassifictionViewHolderHead(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final ClassifictionViewHolderHead itemHolder = (ClassifictionViewHolderHead) holder;
        itemHolder.Text.setText(title);
        // Status "0" on the first head entry shows the follow prompt; any other value shows the
        // followed label.
        if (list.get(0).getHead_list().get(0).getStatus().equals("0"))
            itemHolder.text_classifcation_love.setText("+关注");
        else
            itemHolder.text_classifcation_love.setText("已关注");
        // Requires context to be a ClassifcationActivity, which the cast then finishes.
        itemHolder.view_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClassifcationActivity) context).finish();
            }
        });
        // Both values are captured at bind time, so a request sends the status shown when the
        // header was last bound.
        final String cate_id = list.get(0).getHead_list().get(0).getId();
        final String status = list.get(0).getHead_list().get(0).getStatus();
        itemHolder.text_classifcation_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the request and dismissed on every path through the
                // callback.
                loadingDialog.show();
                selctedAction.getguanzhuInfo(cate_id, uid, status, new SelctedAction.guanzhuListener() {
                    @Override
                    public void guanzhuListener(guanzhuInfo mguanzhuInfo) {
                        // Login is checked only when the response arrives; if not logged in, the
                        // response is dropped and the login screen opens.
                        if (IsLogining.isLogining(context)) {
                            // A null response only closes the dialog.
                            if (mguanzhuInfo == null) { loadingDialog.dismiss(); return; }
                            ToastUtil.showToastOnce(context, mguanzhuInfo.getData().getMessage());
                            loadingDialog.dismiss();
                            // Code 200 posts upDataClassifcation for subscribers to reload, 203
                            // sends the user to log in, and other codes only show the message.
                            if (mguanzhuInfo.getCode() == 200) {
                                EventBus.getDefault().post(new upDataEvent("upDataClassifcation"));
                            } else if (mguanzhuInfo.getCode() == 203) {
                                GoToLogin();
                            }
                        } else {
                            loadingDialog.dismiss();
                            GoToLogin();
                        }
                    }
                });
            }
        });
        // The header container is set to 0.65 opacity on every bind.
        itemHolder.ll_classifcation.setAlpha((float) 0.65);
        itemHolder.text_classifcation_title.setText(list.get(0).getHead_list().get(0).getMenu_name());
        itemHolder.text_classifcation_detail.setText(list.get(0).getHead_list().get(0).getContent());
        GlideUtils.get(context).getImage(list.get(0).getHead_list().get(0).getMenu_img(),
                context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_activity_classifcation, R.anim.fade_in);
    }

    /**
     * Its fields are filled through ButterKnife.bind by the matching header ViewBinder.
     */
    static class ClassifictionViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        public TextView Text;
        @Bind(R.id.view_back)
        public View view_back;
        @Bind(R.id.text_classifcation_title)
        public TextView text_classifcation_title;
        @Bind(R.id.text_classifcation_detail)
        public TextView text_classifcation_detail;
        @Bind(R.id.text_classifcation_love)
        public TextView text_classifcation_love;
        @Bind(R.id.ll_classifcation)
        public LinearLayout ll_classifcation;
        @Bind(R.id.img_activity_classifcation)
        public ImageView img_activity_classifcation;

        ClassifictionViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public because showClassListener passes it to code outside this class.
     */
    public static class ViewClassifictionHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView2)
        public ImageView img;
        @Bind(R.id.img_alph)
        public ImageView img_alph;
        @Bind(R.id.test_ttf)
        public TextView textTitle;
        @Bind(R.id.textView)
        public TextView textDown;

        ViewClassifictionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens MyLoginActivity with an explicit intent, both for code 203 and for a user who is not
     * logged in.
     */
    private void GoToLogin(){
        Intent intent = new Intent();
        intent.setClass(context, MyLoginActivity.class);
        context.startActivity(intent);
    }
}
