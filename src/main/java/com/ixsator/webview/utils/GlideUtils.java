package com.ixsator.webview.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images with Glide: the placeholder shows while loading and on error, then the image
 * appears with the given animation.
 */
public class GlideUtils {
    private final Context context;

    private GlideUtils(Context context) {
        // The application context, because many loads start in callbacks after the screen closed.
        this.context = context.getApplicationContext();
    }

    public static GlideUtils get(Context context) {
        return new GlideUtils(context);
    }

    public void getImage(String url, Drawable placeholder, ImageView target, int animRes) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).animate(animRes).into(target);
    }
}
