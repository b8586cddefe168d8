/*
 * Shows a goods detail page's picture carousel as a single-row section of a sectioned
 * RecyclerView. setData stores the picture groups and refreshes the adapter. Binding then
 * configures the BannerViewFind with delayTime(3) and passes this section as its AddViewListener,
 * whose addView builds one inflated image view for each picture of the first group.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.GoodsdetailInfo;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.bannerFind.banner.BannerAdapter;
import com.ixsator.webview.view.bannerFind.banner.BannerViewFind;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class DetailBannerSection extends StatelessSection implements BannerViewFind.AddViewListener, BannerAdapter.ViewPagerOnItemClickListener {
    private Context context;
    private List<GoodsdetailInfo.DataBean.PicsListBean> banner = new ArrayList<>();

    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public DetailBannerSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.good_detail_banner_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }

    public void setData(List<GoodsdetailInfo.DataBean.PicsListBean> data) {
        banner.clear();
        banner.addAll(data);

        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // Always one row regardless of how many groups arrive, and only the first group,
        // banner.get(0), is displayed.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

        // setData must supply at least one group before the row binds, since get(0) on an empty
        // list throws.
        bannerViewHolder.mBannerView
                .delayTime(3)
                .build(banner.get(0).getList(), this)
                .bannerOnclick(this);
    }

    @Override
    public List<View> addView() {
        List<View> imageViewList = new ArrayList<>();
        // Each picture becomes its own inflated shop_banner_icon view with its image loaded
        // through GlideUtils, and the list keeps the picture order.
        for (int i = 0; i < banner.get(0).getList().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.shop_banner_icon, null);
            ImageView bannerImage = (ImageView) view.findViewById(R.id.viewpager_image);

            GlideUtils.get(context).getImage(
                    banner.get(0).getList().get(i).getPics_url(),
                    context.getResources().getDrawable(
                            R.mipmap.zhanwei),
                    bannerImage, R.anim.fade_in);
            imageViewList.add(view);
        }
        return imageViewList;
    }

    @Override
    public void onItemClick(final int position) {

    }

    /**
     * mBannerView is package-visible so that its ViewBinder in the same package can assign it
     * during ButterKnife.bind.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_recommended_banner)
        BannerViewFind mBannerView;


        BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
