/*
 * Shows a three-page intro pager. onCreate sets the layout, hides the toolbar and binds the pager
 * field, then initView inflates the three guide pages into a list and hands it to the pager
 * adapter. Tapping text_4 on the last page stores isFirst as true, starts MainActivity and closes
 * this screen.
 */
package com.ixsator.webview.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.ui.adapter.MyViewPageAdapter;
import com.ixsator.webview.utils.PreferencesManager;

import java.util.ArrayList;

public class GuaidingActivity extends BaseActivity {

    @Bind(R.id.in_viewpager)
    ViewPager in_viewpager;
    private ArrayList<View> mViewList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guinding);
        hideToolbar();
        // The bind has to run after setContentView so the pager exists, and before initView, which
        // dereferences in_viewpager.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mViewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View page1 = inflater.inflate(R.layout.guaid_1, null);
        View page2 = inflater.inflate(R.layout.guaid_2, null);
        View page3 = inflater.inflate(R.layout.guaid_3, null);
        TextView text_4 = (TextView) page3.findViewById(R.id.text_4);
        // Only page3 gets a click listener, so text_4 on the third page is the only exit from the
        // guide wired here.
        text_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written before the next screen starts, so it is already stored once
                // the guide has been left.
                PreferencesManager.getInstance(GuaidingActivity.this).put("isFirst",true);
                Intent intent =new Intent();
                intent.setClass(GuaidingActivity.this,MainActivity.class);
                startActivity(intent);
                // finish() takes the guide off the back stack, so Back from MainActivity does not
                // come back here.
                finish();
            }
        });
        // The order of adds is the page order in the pager, and the clickable page3 is last.
        mViewList.add(page1);
        mViewList.add(page2);
        mViewList.add(page3);
        in_viewpager.setAdapter(new MyViewPageAdapter(mViewList));
    }
}
