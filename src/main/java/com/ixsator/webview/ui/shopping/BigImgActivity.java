/*
 * Shows a single image on a full-screen page. onCreate inflates the layout, hides the toolbar and
 * binds the views. initView then reads the "imgUrl" extra and loads it through GlideUtils with a
 * black placeholder drawable and a fade-in animation. Tapping the back view finishes the activity.
 */
package com.ixsator.webview.ui.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.utils.GlideUtils;

/**
 * 大图详情页
 *
 */
public class BigImgActivity extends BaseActivity {
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.back)
    View back;
    private String imgUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimg);
        hideToolbar();
        // Binding must come after setContentView because it looks the views up in the inflated
        // layout, and initView relies on img and back being set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // When the launching intent carries no "imgUrl" extra, this is null and is handed to the
        // image loader unchanged.
        imgUrl = getIntent().getStringExtra("imgUrl");
        GlideUtils.get(this).getImage(imgUrl, getResources().getDrawable(R.drawable.shape_black), img, R.anim.fade_in);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigImgActivity.this.finish();
            }
        });
    }
}
