/*
 * Lays out tab titles as equal-weight TextViews in a horizontal row and paints a one-tab-wide
 * underline beneath them. setTabItemTitles must run before setViewPager, because only the children
 * present at that moment get click handlers. The pager's scroll callbacks store a fractional tab
 * position in lineLeft and trigger a redraw, while page selection recolours the titles.
 * dispatchDraw then converts that position into pixels.
 */
package com.ixsator.webview.ui.my.myviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsator.webview.R;

import java.util.List;

/**
 * A row of equal-width tab titles over a ViewPager, with an underline that follows the pager as
 * it scrolls. Tapping a title switches the pager to that page.
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF666666;
    private final int colorSelected;
    /**
     * Used only for the underline, in the selected colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    /**
     * Measured in tabs, not pixels: 1.5 means halfway between the second and third tab.
     */
    private float lineLeft;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        colorSelected = getResources().getColor(R.color.title_bg);
        paint.setColor(colorSelected);
        // Keeps the underline 2dp tall at any screen density.
        lineHeight = DensityUtils.dip2px(context, 2);
    }

    /** Builds one title view per entry, in order. */
    public void setTabItemTitles(List<String> titles) {
        // Clears earlier titles, so calling this again replaces the row.
        removeAllViews();
        int pad = DensityUtils.dip2px(getContext(), 12);
        for (String title : titles) {
            TextView tv = new TextView(getContext());
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(COLOR_NORMAL);
            tv.setPadding(0, pad, 0, pad);
            // Width 0 with weight 1 gives each title an equal share. dispatchDraw relies on this
            // when it divides the width by the child count.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Ties the tabs to pager, whose adapter must already be set, and opens on page pos. */
    public void setViewPager(final ViewPager pager, int pos) {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                scroll(position, offset);
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // setCurrentItem does not fire onPageSelected when pos is already the current page, so the
        // title colour and the line are set directly.
        pager.setCurrentItem(pos);
        highlight(pos);
        scroll(pos, 0);
    }

    private void highlight(int pos) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == pos ? colorSelected : COLOR_NORMAL);
        }
    }

    private void scroll(int position, float offset) {
        lineLeft = position + offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no titles there is no width to divide, so nothing is drawn.
        if (getChildCount() == 0) return;
        // For example, a width of 900 with 3 tabs gives a tabWidth of 300, and a lineLeft of 1.5
        // draws the line from 450 to 750.
        float tabWidth = (float) getWidth() / getChildCount();
        float left = lineLeft * tabWidth;
        // The line fills the bottom lineHeight pixels. It is drawn after super, so it lies over
        // the children.
        canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth, getHeight(), paint);
    }
}
