/*
 * Shows a full-screen image whose address comes from the plug_ad_picdetail intent extra.
 * GlideUtils loads it with a black drawable as placeholder and a fade-in animation. Tapping the
 * back view closes the activity.
 */
package com.ixsator.webview.ui.usedcar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.utils.GlideUtils;

public class UsedCarBannerAdActivity extends BaseActivity {

    @Bind(R.id.back)
    View back;
    @Bind(R.id.img)
    ImageView img;
    private String imgUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usedcar_banner_ad);
        hideToolbar();
        ButterKnife.bind(this);
        // initView reads img and back, so it must follow ButterKnife.bind, which fills them.
        initView();
    }

    private void initView(){
        imgUrl=getIntent().getStringExtra("plug_ad_picdetail");
        GlideUtils.get(this).getImage(imgUrl,getResources().getDrawable(R.drawable.shape_black),img,R.anim.fade_in);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
