/*
 * Supplies one section of a sectioned RecyclerView: a title header plus a single content row
 * holding a BannerView. setData copies the list and asks the shared adapter to redraw. Binding
 * then reads only the first entry: its title fills the header and its inner list feeds the banner
 * pages. Each page is built by BannerViewFactory, which fills the captions and image, opens
 * SelectedDetailsActivity on tap, fades the overlay on long press, and hands its views to the
 * registered showBannerListener. That listener must therefore be set before the banner creates any
 * page.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.HomeSelctedInfo;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.banner.BannerView;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class SelectedBannerSection extends StatelessSection {
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Holds a copy of the last list given to setData. Only element 0 is ever read, so both binds
     * need at least one entry to be present.
     */
    private List<HomeSelctedInfo.DataBean.TodayListBean> banner=new ArrayList<>();

    public SelectedBannerSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        // Header layout comes first, then the layout used for the single content row.
        super(R.layout.selected_item_top_title, R.layout.layout_banner);
        this.context=context;
        this.sectionedRecyclerViewAdapter=sectionedRecyclerViewAdapter;

    }

    /**
     * Clearing before adding makes repeated calls replace the list instead of appending to it. The
     * refresh goes to the shared adapter, so all of its items are marked as changed.
     */
    public void setData(List<HomeSelctedInfo.DataBean.TodayListBean> data){
        banner.clear();
        banner.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Used by every page the factory creates. It stays null until getShowBannerListener is called.
     */
    private showBannerListener listener;
    public void getShowBannerListener(showBannerListener Listener){
        listener=Listener;
    }
    public interface showBannerListener{
        void showText(View alphaView,TextView titleView,TextView infoView);
    }

    @Override
    public int getContentItemsTotal() {
        // Always one row, because the whole carousel lives in a single BannerView however many
        // pages the first entry's list holds.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return  new BannerViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder= (BannerViewHolder) holder;
        // The factory is installed before the data and the start call. The banner uses it to turn
        // each ListBean into a page view.
        bannerViewHolder.mBannerView.setViewFactory(new BannerViewFactory());
        bannerViewHolder.mBannerView.setDataList(banner.get(0).getList());
        bannerViewHolder.mBannerView.start();
    }

    /**
     * Builds one banner page from the iten_banner_top layout. The captions are read by position
     * from the first entry's inner list, while the image and id come from the passed listBean.
     * Position must therefore index that same inner list.
     */
    public class BannerViewFactory implements BannerView.ViewFactory<HomeSelctedInfo.DataBean.TodayListBean.ListBean> {
        @Override
        public View create(final HomeSelctedInfo.DataBean.TodayListBean.ListBean listBean, int position, ViewGroup container) {
            // Inflated without a parent, so the container argument goes unused and the root layout
            // params are not applied here.
            View view = LayoutInflater.from(context).inflate(R.layout.iten_banner_top, null);
            final ImageView iv = (ImageView) view.findViewById(R.id.img_banner);
            final View view_alpha=view.findViewById(R.id.view_alpha);
            final TextView test_ttf= (TextView)view.findViewById(R.id.test_ttf);
            final TextView textDown= (TextView) view.findViewById(R.id.textView);
            test_ttf.setText(banner.get(0).getList().get(position).getNews_title());
            // The second caption joins the class name and the time with a slash. For example,
            // Travel and 03:12 become Travel/03:12.
            textDown.setText(banner.get(0).getList().get(position).getClassname()+"/"+banner.get(0).getList().get(position).getTimes());
            // The zhanwei drawable shows while the image loads, and fade_in is passed as the load
            // animation.
            GlideUtils.get(context).getImage(listBean.getNews_img(),context.getResources().getDrawable(R.mipmap.zhanwei),iv,R.anim.fade_in);
                // Copied to a final local so that the click listener, which runs later, still has
                // this page's id.
                final String n_id = listBean.getN_id();
              view_alpha. setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SelectedDetailsActivity.class);
                        intent.putExtra("videoId", n_id);
                        context.startActivity(intent);
                    }
                });
            // Long press fades out the overlay and both captions
            view_alpha.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The overlay animates from 0.2 to 0 alpha, and both captions go from 1 to 0.
                    // This handler does not bring them back.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(view_alpha, "alpha", 0.2f, 0f);
                    anim.start();
                    ObjectAnimator anim_1 = ObjectAnimator.ofFloat(test_ttf, "alpha", 1f, 0f);
                    anim_1.start();
                    ObjectAnimator anim_2 = ObjectAnimator.ofFloat(textDown, "alpha", 1f, 0f);
                    anim_2.start();
                    // Returning true marks the long press as handled, so no click fires after it.
                    return true;
                }
            });
            // Runs on every page creation. It requires getShowBannerListener to have been called
            // first, because listener is used without a null check.
            listener.showText(view_alpha,test_ttf,textDown);
            return view;
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HomeViewHolderTitle(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The font is loaded from assets on each header bind. The header text is the title of the
        // first entry.
        Typeface tf =Typeface.createFromAsset(context.getAssets(), "fonts/lobster.ttf");
        ((HomeViewHolderTitle) holder).textTop.setTypeface(tf);
        ((HomeViewHolderTitle) holder).textTop.setText(banner.get(0).getTitle());
    }

    /**
     * Holder for the single content row. ButterKnife fills mBannerView from home_banner in the
     * constructor.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.home_banner)
        BannerView mBannerView;

        BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the section header. textTop is the view that receives the custom font and the
     * title.
     */
    static class HomeViewHolderTitle extends RecyclerView.ViewHolder {
        @Bind(R.id.text_top_title)
        public TextView textTop;

        HomeViewHolderTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
