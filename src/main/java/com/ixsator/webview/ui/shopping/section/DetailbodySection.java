/*
 * Shows one goods' detail as a RecyclerView section: a header with the detail title, one row per
 * image-and-text entry, and a footer with parameter and instruction HTML. setData replaces the
 * held list and refreshes the whole outer adapter. After that, each bind call reads only the first
 * DataBean of the list. ButterKnife fills the three nested holders from the layouts passed to
 * StatelessSection.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.GoodsdetailInfo;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class DetailbodySection extends StatelessSection {
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private List<GoodsdetailInfo.DataBean> goodList = new ArrayList<>();
    public DetailbodySection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter){
        super(R.layout.datail_body_head_item,R.layout.detail_body_foot,R.layout.detail_body_body_item);
        this.context=context;
        this.sectionedRecyclerViewAdapter=sectionedRecyclerViewAdapter;
    }
    /**
     * Copies the elements into the section's own list rather than keeping the caller's list, then
     * asks the shared outer adapter to redraw every section, not just this one.
     */
    public void setData(List<GoodsdetailInfo.DataBean> data){
        goodList.clear();
        goodList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }
    @Override
    public int getContentItemsTotal() {
        // Requires at least one DataBean, because element 0 is read without a check; the count
        // equals its imgtext list size, so 4 entries give 4 body rows.
        return goodList.get(0).getDetail_list().getList().getImgtext_list().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // position indexes the imgtext list directly, so row 2 shows entry 2's picture through
        // GlideUtils with the zhanwei drawable and the fade_in animation, and shows entry 2's
        // introduce string rendered as HTML.
        GlideUtils.get(context).getImage(goodList.get(0).getDetail_list().getList().getImgtext_list().get(position).getPics_url(),context.getResources().getDrawable(R.mipmap.zhanwei),itemHolder.img,R.anim.fade_in);
        itemHolder.text_introduce.setText(Html.fromHtml(goodList.get(0).getDetail_list().getList().getImgtext_list().get(position).getIntroduce()));

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new ViewHolderHead(view);
    }
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolderHead itemHolder = (ViewHolderHead) holder;
        // The title is shown as plain text, unlike the body and footer strings, which pass through
        // Html.fromHtml.
        itemHolder.text_title.setText(goodList.get(0).getDetail_list().getTitle());
    }
    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new ViewHolderFoot(view);
    }
    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolderFoot itemFootHolder = (ViewHolderFoot) holder;
        // Both footer strings come from the same nested list object as the body rows and are
        // parsed as HTML markup.
        itemFootHolder.text_detail.setText(Html.fromHtml(goodList.get(0).getDetail_list().getList().getParameter_detail()));
        itemFootHolder.text_instructions.setText(Html.fromHtml(goodList.get(0).getDetail_list().getList().getGoods_instructions()));

    }
    /**
     * Row holder whose public fields are filled by ButterKnife.bind through
     * DetailbodySection$ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        public ImageView img;
        @Bind(R.id.text_introduce)
        public TextView text_introduce;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.text_title)
        public TextView text_title;
        ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    static class ViewHolderFoot extends RecyclerView.ViewHolder {
        @Bind(R.id.text_detail)
        public TextView text_detail;
        @Bind(R.id.text_instructions)
        public TextView text_instructions;
        ViewHolderFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
