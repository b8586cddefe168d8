package com.ixsator.webview.view.slidetoppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that stays hidden until displayPanel() slides it up from the bottom of its area; hide()
 * slides it back down. It fills all the height its parent offers (wrap_content too), and while
 * shown it takes every touch inside it.
 */
public class SlideBottomPanel extends FrameLayout {

    private static final long DURATION = 300;
    private boolean showing;

    public SlideBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Invisible rather than gone, so the panel is laid out and its height is known on display.
        setVisibility(INVISIBLE);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean isPanelShowing() {
        return showing;
    }

    public void displayPanel() {
        showing = true;
        animate().cancel();
        if (getVisibility() != VISIBLE) {
            setTranslationY(getHeight());
            setVisibility(VISIBLE);
        }
        animate().translationY(0).setDuration(DURATION);
    }

    public void hide() {
        showing = false;
        animate().cancel();
        animate().translationY(getHeight()).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!showing) setVisibility(INVISIBLE);
            }
        });
    }
}
