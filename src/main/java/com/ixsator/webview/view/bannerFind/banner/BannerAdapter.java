package com.ixsator.webview.view.bannerFind.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over ready-made views, one per banner entry. A tap on a page reports that page's index.
 */
public class BannerAdapter extends PagerAdapter {

    public interface ViewPagerOnItemClickListener {
        /** position is the index of the tapped page in the banner's data. */
        void onItemClick(int position);
    }

    private final List<View> views;
    private ViewPagerOnItemClickListener listener;

    public BannerAdapter(List<View> views) {
        this.views = views;
    }

    public void setOnItemClickListener(ViewPagerOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
