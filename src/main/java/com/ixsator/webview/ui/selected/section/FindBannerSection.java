/*
 * Shows an ad carousel as the only row of its section in a sectioned RecyclerView. setData copies
 * entries into banner and refreshes the shared adapter. Binding the row hands banner and this
 * section to BannerViewFind, with this section as its page source through addView and its click
 * listener through onItemClick. A tap opens BigImgActivity with that entry's detail picture as
 * "imgUrl".
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.HomeFindInfo;
import com.ixsator.webview.ui.shopping.BigImgActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.bannerFind.banner.BannerAdapter;
import com.ixsator.webview.view.bannerFind.banner.BannerViewFind;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class FindBannerSection extends StatelessSection implements BannerViewFind.AddViewListener,BannerAdapter.ViewPagerOnItemClickListener{


    private Context context;
    private List<HomeFindInfo.DataBean.PlugListBean.ListBean> banner = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    public FindBannerSection(Context context,SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.fragment_find_banner);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    /**
     * Refills banner in place, so later changes to the caller's list are not seen. A null list
     * throws after banner has already been emptied. Every section of the adapter rebinds.
     */
    public void setData(List<HomeFindInfo.DataBean.PlugListBean.ListBean> data){
        banner.clear();
        banner.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // The row stays even with no entries, so the banner is then built from an empty list.
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder itemHolder = (BannerViewHolder) holder;
        // Runs on every bind and rebuilds the banner with delay value 3 and the current entries.
        itemHolder.mBannerView.delayTime(3).build(banner,this).bannerOnclick(this);
    }


    @Override
    public List<View> addView() {
        // Each call inflates one new page per entry, in banner order, so three entries give three
        // pages.
        List<View> imageViewList = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            // No parent is given, so the layout attributes on the page's root are not applied.
            View mView = LayoutInflater.from(context).inflate(R.layout.item_banner_icon, null);
            ImageView imageView_viewpager = (ImageView) mView.findViewById(R.id.viewpager_image);
            GlideUtils.get(context).getImage(banner.get(i).getPlug_ad_pic(), context.getResources().getDrawable(R.mipmap.zhanwei), imageView_viewpager, R.anim.fade_in);
            imageViewList.add(mView);
        }
        return imageViewList;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // position indexes banner directly, so it must follow the page order that addView
        // produced.
        intent.putExtra("imgUrl",banner.get(position).getPlug_ad_picdetail());
        intent.setClass(context, BigImgActivity.class);
        context.startActivity(intent);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_recommended_banner)
        BannerViewFind mBannerView;

        BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
