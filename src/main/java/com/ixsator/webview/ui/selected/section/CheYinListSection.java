/*
 * Lists CheYin news items under a header in one section of a sectioned RecyclerView. The
 * constructor takes the header image URL, and setData swaps the item list and refreshes the whole
 * adapter. Each item shows an image, a title and a "classname/times" line, and tapping the image
 * opens SelectedDetailsActivity for that item. The header shows a fixed title and the image, and
 * its back view finishes the host activity, which must therefore be a CheYinAvtivity.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.CheYinInfo;
import com.ixsator.webview.ui.selected.CheYinAvtivity;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class CheYinListSection extends StatelessSection {
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    private Context context;
    /**
     * The header image URL is fixed at construction, and setData does not change it.
     */
    private String img_url;
    private List<CheYinInfo.DataBean.CheyinListBean.ListBean> cheYinList = new ArrayList<>();

    public CheYinListSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, String img_url) {
        super(R.layout.item_cheyin_head, R.layout.fragment_selected_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.img_url = img_url;

    }

    public void setData(List<CheYinInfo.DataBean.CheyinListBean.ListBean> list) {
        // Clearing and then calling addAll replaces the items. The entries are copied, so later
        // changes to the caller's list show only after another setData call.
        cheYinList.clear();
        cheYinList.addAll(list);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return cheYinList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new HomeViewHolderCheYin(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeViewHolderCheYin itemHolder = (HomeViewHolderCheYin) holder;
        GlideUtils.get(context)
                .getImage(cheYinList.get(position).getNews_img(), context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img, R.anim.fade_in);
        itemHolder.textTitle.setText(cheYinList.get(position).getNews_title());
        // Joins classname and times with a slash, so "News" and "3 min" show as "News/3 min". A
        // null part is printed as "null" by string concatenation.
        itemHolder.textDown.setText(cheYinList.get(position).getClassname() + "/" + cheYinList.get(position).getTimes());
        // The id is read into a final local so the listener captures this row's id at bind time.
        // Each bind installs a new listener, so a recycled holder opens the item it currently
        // shows.
        final String n_id = cheYinList.get(position).getN_id();
        // Only the image is clickable, and the two text lines get no listener here.
        itemHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, SelectedDetailsActivity.class);
                // The news id travels under the key "videoId", so SelectedDetailsActivity has to
                // read it by that same key.
                intent.putExtra("videoId", n_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new CheYinViewHolderHead(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        CheYinViewHolderHead itemHolder = (CheYinViewHolderHead) holder;
        // The header title is a fixed string, not taken from the data.
        itemHolder.title.setText("最受欢迎");
        GlideUtils.get(context)
                .getImage(img_url, context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img_cheyin_activity_head, R.anim.fade_in);
        itemHolder.view_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CheYinAvtivity) context).finish();
            }
        });
    }

    /**
     * The item row holder, whose constructor runs ButterKnife.bind to fill all three fields before
     * onBindItemViewHolder uses them.
     */
    static class HomeViewHolderCheYin extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView2)
        public ImageView img;
        @Bind(R.id.test_ttf)
        public TextView textTitle;
        @Bind(R.id.textView)
        public TextView textDown;

        HomeViewHolderCheYin(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The header holder, with the title text, the header image and the back view that closes the
     * activity.
     */
    static class CheYinViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        public TextView title;
        @Bind(R.id.img_cheyin_activity_head)
        public ImageView img_cheyin_activity_head;
        @Bind(R.id.view_back)
        public View view_back;

        CheYinViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
