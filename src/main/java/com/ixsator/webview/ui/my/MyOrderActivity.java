/*
 * Shows the user's orders as four swipeable tabs. onCreate binds the views and sets up the
 * toolbar, then initData builds one fragment per tab and a pager adapter over them. The tab titles
 * go to the indicator, the adapter goes to the ViewPager, and the indicator is then tied to the
 * pager. Titles and fragments are matched only by their position in their lists.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.ui.my.myviewpager.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//我的订单页面
public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.Indicator)
    ViewPagerIndicator Indicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private FragmentPagerAdapter mAdapter;

    /**
     * Tab titles. Index i labels the fragment at index i of mTabContents, so both lists must keep
     * the same order and length.
     */
    private List<String> mDatas = Arrays.asList("全部订单", "待发货", "待收货", "退款");//tabNames


    private List<Fragment> mTabContents = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        showToolbar();
        setToolbarTitle("我的订单");
        // Must run before setAdapter, because mAdapter is only assigned inside initData and would
        // otherwise still be null.
        initData();
        Indicator.setTabItemTitles(mDatas);
        viewPager.setAdapter(mAdapter);
        // Links the indicator to the pager and starts on page 0, which holds the AllOrderFragment.
        Indicator.setViewPager(viewPager, 0);


    }

    private void initData() {
        AllOrderFragment allFragment = new AllOrderFragment();
        MyWaitSentFragment waitSentFragment = new MyWaitSentFragment();
        MyWaitGetFragment waitGetFragment = new MyWaitGetFragment();
        MyRefundFragment refundFragment = new MyRefundFragment();

        mTabContents.add(allFragment);
        mTabContents.add(waitSentFragment);
        mTabContents.add(waitGetFragment);
        mTabContents.add(refundFragment);

        // The adapter hands out the fragment instances built above rather than creating new ones,
        // so getCount and getItem both read mTabContents.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }
        };
    }
}
