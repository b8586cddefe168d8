/*
 * Shows a list of review entries as one section of a sectioned RecyclerView, one item_review row
 * per entry. The caller hands in entries through setData, which copies them into the section's own
 * list and refreshes the shared adapter; the adapter then asks for the count, creates holders and
 * binds rows by position. Binding fills the image and three text fields, and a tap on the row
 * opens ReviewDetailActivity with the entry's issue_id.
 */
package com.ixsator.webview.ui.my.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.ReviewInfo;
import com.ixsator.webview.ui.my.ReviewDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class ReviewSection extends StatelessSection {

    private Context context;
    private List<ReviewInfo.DataBean> reviewList = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public ReviewSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.item_review);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }


    /**
     * Replaces the whole list instead of appending, so calling it twice with two entries leaves
     * two rows, not four; a null argument makes addAll throw. The refresh covers the whole
     * adapter, not only this section.
     */
    public void setData(List<ReviewInfo.DataBean> data){
        this.reviewList.clear();
        this.reviewList.addAll(data);
        this.sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public int getContentItemsTotal() {
        return reviewList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // The placeholder drawable is shown while the picture from getPicurl loads, and the
        // fade_in animation plays when it appears.
        GlideUtils.get(context).getImage(reviewList.get(position).getPicurl(), context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_img, R.anim.fade_in);
        itemHolder.text_title.setText(reviewList.get(position).getIssue_title());
        itemHolder.text_time.setText(reviewList.get(position).getCreatetime());
        itemHolder.text_status.setText(reviewList.get(position).getStatus());

        // Read at bind time and kept final so the click listener sends the id of the entry this
        // row showed when it was bound.
        final String issue_id = reviewList.get(position).getIssue_id();

        itemHolder.rl_toDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ReviewDetailActivity.class);
                intent.putExtra("issue_id", issue_id);
                context.startActivity(intent);
            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_img)
        public ImageView img_img;
        @Bind(R.id.text_title)
        public TextView text_title;
        @Bind(R.id.text_time)
        public TextView text_time;
        @Bind(R.id.text_status)
        public TextView text_status;
        @Bind(R.id.rl_toDetail)
        public RelativeLayout rl_toDetail;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
