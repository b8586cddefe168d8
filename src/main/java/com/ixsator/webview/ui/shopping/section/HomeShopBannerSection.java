/*
 * Shows an image carousel as a single section row and routes taps on its pages.
 * onBindItemViewHolder hands the banner list to BannerViewFind along with this object. This object
 * then supplies the pages through addView and handles clicks through onItemClick. Both callbacks
 * index the same banner list, so page i and banner entry i refer to the same item.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.HomeShopInfo;
import com.ixsator.webview.ui.shopping.BigImgActivity;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.bannerFind.banner.BannerAdapter;
import com.ixsator.webview.view.bannerFind.banner.BannerViewFind;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class HomeShopBannerSection extends StatelessSection implements BannerViewFind.AddViewListener, BannerAdapter.ViewPagerOnItemClickListener {
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private List<HomeShopInfo.DataBean.PlugListBean> banner = new ArrayList<>();

    public HomeShopBannerSection(Context context,SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.fragment_shop_banner);
        this.context=context;
        this.sectionedRecyclerViewAdapter=sectionedRecyclerViewAdapter;
    }
    /**
     * Replaces the entries and refreshes the whole outer adapter, which rebinds the row and so
     * rebuilds the carousel from the new list.
     */
    public void setData(List<HomeShopInfo.DataBean.PlugListBean> data){
        banner.clear();
        banner.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }
    @Override
    public int getContentItemsTotal() {
        // Always one row, even when the list is empty; in that case addView returns no pages.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        // delayTime receives 3 before build, and the banner list and this listener are passed so
        // that the pages come from addView; bannerOnclick then registers onItemClick.
        bannerViewHolder.mBannerView.delayTime(3).build(banner, HomeShopBannerSection.this).bannerOnclick(this);

    }

    @Override
    public List<View> addView() {
        List<View> imageViewList = new ArrayList<View>();
         //轮播图是动态添加的 所以需要动态创建imageview即可
        for(int i=0;i<banner.size();i++){
            // Each page is inflated without a parent, one per banner entry in list order, so page
            // i shows the picture of banner.get(i), loaded through GlideUtils with the zhanwei
            // drawable.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_icon, null);
            ImageView bannerImage= (ImageView) view.findViewById(R.id.viewpager_image);
            GlideUtils.get(context).getImage(banner.get(i).getPlug_ad_pic(),context.getResources().getDrawable(R.mipmap.zhanwei),bannerImage,R.anim.fade_in);
            imageViewList.add(view);
        }
        return imageViewList;
    }

    @Override
    public void onItemClick(int position) {
        // A goods id of "0" opens BigImgActivity with the detail picture under imgUrl; any other
        // id opens GoodsDetailActivity with that id under goods_id, so an id of "17" shows goods
        // 17.
        if(banner.get(position).getGoods_id().equals("0")){
            Intent intent = new Intent();
            intent.setClass(context, BigImgActivity.class);
            intent.putExtra("imgUrl", banner.get(position).getPlug_ad_picdetail());
            context.startActivity(intent);
        }else{
            Intent intent = new Intent();
            intent.setClass(context, GoodsDetailActivity.class);
            intent.putExtra("goods_id", banner.get(position).getGoods_id());
            context.startActivity(intent);
        }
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
