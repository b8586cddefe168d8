/*
 * Stacks a ViewPager and a row of dots in one frame. build swaps in a new BannerAdapter over the
 * listener's views, redraws one dot per page and starts a self-reposting Runnable that moves to
 * the next page after each delay. The page-change listener recolours the dots, so both timed and
 * swiped changes update them. Touches and detaching cancel the pending step; releasing a touch or
 * reattaching posts it again, but only once build has run.
 */
package com.ixsator.webview.view.bannerFind.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A self-advancing image banner with dots, set up as
 * delayTime(s).build(data, addViewListener).bannerOnclick(clickListener). build may run on every
 * bind: it replaces the pages and restarts the timer.
 */
public class BannerViewFind extends FrameLayout {

    /** Supplies the pages, one per data entry, in data order. */
    public interface AddViewListener {
        List<View> addView();
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private BannerAdapter adapter;
    private long delay = 3000;
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page: with 3 pages and page 2 shown, (2 + 1) % 3 gives 0. With no
            // adapter or only one page it just reposts itself, so the timer keeps ticking.
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, delay);
        }
    };

    public BannerViewFind(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /** Seconds between pages. */
    public BannerViewFind delayTime(int seconds) {
        // Multiplying by a long keeps large values out of int overflow; 3 gives 3000 ms. The new
        // delay applies from the next posting, and a step already queued keeps its old wait.
        delay = seconds * 1000L;
        return this;
    }

    /** Shows the pages from listener (built for data) from the first one and (re)starts paging. */
    public BannerViewFind build(List<?> data, AddViewListener listener) {
        adapter = new BannerAdapter(listener.addView());
        pager.setAdapter(adapter);
        dots.removeAllViews();
        // Dots are drawn only when there are at least two pages; otherwise the row stays empty and
        // selectDot(0) finds nothing to colour.
        for (int i = 0; adapter.getCount() > 1 && i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, lp);
        }
        selectDot(0);
        started = true;
        restart();
        return this;
    }

    public BannerViewFind bannerOnclick(BannerAdapter.ViewPagerOnItemClickListener listener) {
        // Sets the listener on the current adapter only, so this must follow build, and each later
        // build drops it until this is called again.
        if (adapter != null) adapter.setOnItemClickListener(listener);
        return this;
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            // The dot for the current page is opaque and the rest are semi-transparent.
            background.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(background);
        }
    }

    private void restart() {
        // Removing before posting keeps at most one pending step, however often build, touches or
        // attaching call this.
        removeCallbacks(next);
        postDelayed(next, delay);
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: at density 1.5, dp(3) is 4.5 + 0.5 = 5.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
        } else if (started && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            restart();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
