package com.ixsator.webview.myvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * A VideoView sized by setVideoWidth/setVideoHeight instead of the video's aspect ratio. MATCH_PARENT
 * (the default) stretches it over its frame; a value of 0 or more is a size in pixels.
 */
public class FullScreenVideoView extends VideoView {

    private int videoWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int videoHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoWidth(int width) {
        videoWidth = width;
        requestLayout();
    }

    public void setVideoHeight(int height) {
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size(videoWidth, widthMeasureSpec), size(videoHeight, heightMeasureSpec));
    }

    private static int size(int wanted, int measureSpec) {
        return wanted >= 0 ? wanted : MeasureSpec.getSize(measureSpec);
    }
}
