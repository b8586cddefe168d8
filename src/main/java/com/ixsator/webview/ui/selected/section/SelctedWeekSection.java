/*
 * Shows a weekly list in a sectioned RecyclerView, with a header, one row per entry of the first
 * week entry's list, and a "more" footer. setData copies new data in and refreshes the shared
 * adapter. The adapter's count and bind calls then read week.get(0), so a non-empty list must be
 * set first. Each item bind also calls the show-text listener, so getShowTextListener must be
 * called before items are bound. Taps open the details screen for an entry or the monthly list
 * from the footer.
 */
package com.ixsator.webview.ui.selected.section;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.HomeSelctedInfo;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.ui.selected.VideoMonthListActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class SelctedWeekSection extends StatelessSection {
    /**
     * Only the first element is read; its inner list sets the item count and provides each row's
     * data.
     */
    private List<HomeSelctedInfo.DataBean.WeekListBean> week = new ArrayList<>();
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;

    public SelctedWeekSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        // Layouts are passed in order: header, footer, item.
        super(R.layout.selected_item_top_title, R.layout.week_foot, R.layout.fragment_selected_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
    }


    /**
     * Replaces the contents rather than appending. It refreshes every section of the shared
     * adapter.
     */
    public void setData(List<HomeSelctedInfo.DataBean.WeekListBean> data) {
        week.clear();
        week.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    private setAlph setAlph;

    /**
     * Callback type taking an overlay ImageView; it is stored through getAlph.
     */
    public interface setAlph {
        void setAlph(ImageView img_alph);
    }

    public void getAlph(setAlph setAlph) {
        this.setAlph = setAlph;
    }

    private showTextListener listener;

    /**
     * Receives each item holder after its views have been filled and its listeners attached, so it
     * can adjust that row further.
     */
    public interface showTextListener {
        void showText(HomeViewHolderWeek itemHolder);
    }

    /**
     * Despite the name, this stores the listener; it must run before any item bind, because
     * onBindItemViewHolder calls it without a check.
     */
    public void getShowTextListener(showTextListener listener) {
        this.listener = listener;
    }


    @Override
    public int getContentItemsTotal() {
        // The row count comes from the first week entry's list. For example, a list of five gives
        // five item rows between the header and the footer.
        return week.get(0).getList().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new HomeViewHolderWeek(view);
    }

    /**
     * Binds one weekly entry; a tap opens its details, a long press fades the overlay and texts out.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Final so the long-click listener can animate this holder's views after the method
        // returns.
        final HomeViewHolderWeek itemHolder = (HomeViewHolderWeek) holder;
        itemHolder.textTitle.setText(week.get(0).getList().get(position).getNews_title());
        itemHolder.textDown.setText(week.get(0).getList().get(position).getClassname() + "/" + week.get(0).getList().get(position).getTimes());
        GlideUtils.get(context).getImage(week.get(0).getList().get(position).getNews_img(), context.getResources().getDrawable(R.mipmap.zhanwei), itemHolder.img, R.anim.fade_in);
        // Captured before the listeners are created so that each row's click sends its own news id
        // as "videoId".
        final String id = week.get(0).getList().get(position).getN_id();
        // Clicks go to img_alph, the view layered over the cover image, so it is the overlay that
        // must receive touches.
        itemHolder.img_alph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectedDetailsActivity.class);
                intent.putExtra("videoId", id);
                context.startActivity(intent);
            }
        });
        // Returning true marks the long press as consumed, so no click, and no details screen,
        // follows the long press.
        itemHolder.img_alph.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The overlay goes from alpha 0.2 to 0, and both texts go from 1 to 0, so only the
                // cover image stays visible. The three animators start independently, one after
                // another.
                ObjectAnimator anim = ObjectAnimator.ofFloat(itemHolder.img_alph, "alpha", 0.2f, 0.0f);
                anim.start();
                ObjectAnimator anim_1 = ObjectAnimator.ofFloat(itemHolder.textTitle, "alpha", 1.0f, 0.0f);
                anim_1.start();
                ObjectAnimator anim_2 = ObjectAnimator.ofFloat(itemHolder.textDown, "alpha", 1.0f, 0.0f);
                anim_2.start();
                return true;
            }
        });
        // Runs after every bind, including binds of recycled holders.
        listener.showText(itemHolder);

    }

    public static class HomeViewHolderWeek extends RecyclerView.ViewHolder {
        @Bind(R.id.textView)
        public TextView textDown;
        @Bind(R.id.img_alph)
        public ImageView img_alph;
        @Bind(R.id.test_ttf)
        public TextView textTitle;
        @Bind(R.id.imageView2)
        public ImageView img;

        HomeViewHolderWeek(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * @Description:标题
     */
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HomeViewHolderWeekHead(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The font is loaded from assets on each header bind and applied before the title is set
        // from the first week entry.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/lobster.ttf");
        ((HomeViewHolderWeekHead) holder).topText.setTypeface(tf);
        ((HomeViewHolderWeekHead) holder).topText.setText(week.get(0).getTitle());
    }


    static class HomeViewHolderWeekHead extends RecyclerView.ViewHolder {
        @Bind(R.id.text_top_title)
        public TextView topText;

        HomeViewHolderWeekHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * @Description:底部更多
     */
    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new HomeViewHolderWeekFoot(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        HomeViewHolderWeekFoot itemFootHolder = (HomeViewHolderWeekFoot) holder;
        // The footer's click starts the monthly list screen and passes no extras.
        itemFootHolder.ll_foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, VideoMonthListActivity.class);
                context.startActivity(intent);
            }
        });
    }

    static class HomeViewHolderWeekFoot extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_week_foot)
        public RelativeLayout ll_foot;

        HomeViewHolderWeekFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
