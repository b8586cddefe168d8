/*
 * Shows one row per video in the stored list, each with a title, a class and time caption, an
 * image and an overlay. setData replaces the list and refreshes the shared adapter. Tapping the
 * overlay opens SelectedDetailsActivity with the video's n_id, and a long press fades the overlay
 * and both captions. Every bind passes the holder to the showMonthListener, which must be
 * registered through getShowTextListener before any row is bound.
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
import com.ixsator.webview.moudle.VideoMonthlistInfo;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class VideoMonthListSection extends StatelessSection {
    private Context context;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private List<VideoMonthlistInfo.DataBean.MonthListBean.ListBeanX.ListBean> list=new ArrayList<>();

    public VideoMonthListSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter) {
        super(R.layout.fragment_selected_item);
        this.context=context;
        this.sectionedRecyclerViewAdapter=sectionedRecyclerViewAdapter;
    }

    /**
     * Clears before adding, so each call replaces the previous rows rather than appending to them.
     */
    public void setData(List<VideoMonthlistInfo.DataBean.MonthListBean.ListBeanX.ListBean> data){
        list.clear();
        list.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Stays null until getShowTextListener is called. The item bind uses it without a check.
     */
    private showMonthListener listener;
    public void getShowTextListener(showMonthListener Listener){
        listener=Listener;
    }
    public interface showMonthListener{
        void showText(ViewMonthHolderWeek holder);
    }

    @Override
    public int getContentItemsTotal() {
        // One row per video, so an empty list shows nothing and never reaches the listener.
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewMonthHolderWeek(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the long-press listener below can reach this holder's views.
        final ViewMonthHolderWeek itemHolder= (ViewMonthHolderWeek) holder;
        itemHolder.textTitle.setText(list.get(position).getNews_title());
        // The class name and times are joined with a slash. For example, Music and 04:20 display
        // as Music/04:20.
        itemHolder.textDown.setText(list.get(position).getClassname()+"/"+list.get(position).getTimes());
        GlideUtils.get(context).getImage(list.get(position).getNews_img(),context.getResources().getDrawable(R.mipmap.zhanwei),itemHolder.img,R.anim.fade_in);
        // Captured at bind time so the tap opens the video this row was bound to.
        final String n_id = list.get(position).getN_id();
        itemHolder. img_alph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectedDetailsActivity.class);
                intent.putExtra("videoId", n_id);
                context.startActivity(intent);
            }
        });
        // Long press fades out the overlay and both captions
        itemHolder.img_alph.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The overlay animates from 0.2 to 0 alpha, and both captions go from 1 to 0. This
                // handler does not restore them.
                ObjectAnimator anim = ObjectAnimator.ofFloat(itemHolder.img_alph, "alpha", 0.2f, 0f);
                anim.start();
                ObjectAnimator anim_1 = ObjectAnimator.ofFloat(itemHolder.textTitle, "alpha", 1f, 0f);
                anim_1.start();
                ObjectAnimator anim_2 = ObjectAnimator.ofFloat(itemHolder.textDown, "alpha", 1f, 0f);
                anim_2.start();
                // Returning true consumes the long press, so the click handler does not also fire.
                return true;
            }
        });
        // Called on every bind, including rebinds of reused holders. The listener receives the
        // whole holder, so it can reach all four views.
        listener.showText(itemHolder);
    }


   /**
    * Public and static because the showMonthListener interface exposes this type to code outside
    * the class.
    */
   public static class ViewMonthHolderWeek extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView2)
        public ImageView img;
        @Bind(R.id.test_ttf)
        public TextView textTitle;
        @Bind(R.id.textView)
        public TextView textDown;
        @Bind(R.id.img_alph)
        public ImageView img_alph;
        ViewMonthHolderWeek(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
