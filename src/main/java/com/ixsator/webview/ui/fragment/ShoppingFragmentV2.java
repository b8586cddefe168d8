/*
 * Shows the shop home tab: a banner carousel, one pager page per goods category, and header
 * buttons for releasing goods, messages and search. Once the activity is created, the fragment
 * fetches the shop home data; the callback fills the shared banner and pagerList lists and only
 * then builds the banner and the tabbed pager from them. Each pager page is a
 * SonOfShoppingFragment that receives its category id as the "data" argument. The unread-message
 * badge is requested again on every resume and on every hidden-state change, and the release
 * button asks the server whether the user may post before it opens the release screen.
 */
package com.ixsator.webview.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.IsFirstUpLoadInfo;
import com.ixsator.webview.moudle.MsgNumInfo;
import com.ixsator.webview.moudle.ShopFirstInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.my.PayAuthenticationActivity;
import com.ixsator.webview.ui.selected.MessageActivity;
import com.ixsator.webview.ui.shopping.BigImgActivity;
import com.ixsator.webview.ui.shopping.CommodityReleaseActivity;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.ui.usedcar.SearchCarActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.bannerFind.banner.BannerAdapter;
import com.ixsator.webview.view.bannerFind.banner.BannerViewFind;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFragmentV2 extends BaseFragment {

    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.img_Release)
    ImageView img_Release;
    @Bind(R.id.text_msgCount)
    TextView text_msgCount;
    @Bind(R.id.img_search_my)
    ImageView img_search_my;

    @Bind(R.id.home_recommended_banner)
    BannerViewFind mBannerView;

    @Bind(R.id.hot_viewpager)
    ViewPager hotViewpager;

    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;

    /**
     * Starts as an empty object, so the message screen gets a masNum extra even before the first
     * count response replaces it.
     */
    private MsgNumInfo masNum = new MsgNumInfo();

    /**
     * Filled only by the shop-data callback and read later by the banner views, the banner click
     * handler and the pager adapter, so list positions match banner and tab positions.
     */
    private List<ShopFirstInfo.DataBean.PlugListBean> banner = new ArrayList<>();
    private List<ShopFirstInfo.DataBean.CateListBean> pagerList = new ArrayList<>();
    /**
     * Holds only the last page fragment created; the pager reads just the class of the entries in
     * fragments.
     */
    private SonOfShoppingFragment commonHotFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private ShopAction shopAction;
    private String uid;
    private MyAction myAction;
    /**
     * One dialog shared by the first shop load and the release check; each of their callbacks
     * dismisses it.
     */
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shoppingv2);
        shopAction = dataManger.getShopAction();
        myAction = dataManger.getMyAction();

        // Shown before any view exists and dismissed in the shop-data callback.
        loadDialog = LoadingDialog.showDialog(getActivity());
        loadDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, rootView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void getOkhttpData() {
    }

    @Override
    protected void initView() {
        // For a logged-in user this runs a server check by uid. Code 200 opens the release screen,
        // 201 shows the requirement dialog from showNewPop, and any other code or a null reply
        // only closes the loading dialog. The uid is the value last read from preferences by
        // downLoadShopData, loadMessageCount or onHiddenChanged.
        img_Release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogining.isLogining(getActivity())) {
                    loadDialog.show();
                    myAction.getIsFirst(uid, new MyAction.isFirstListener() {
                        @Override
                        public void FirstListener(IsFirstUpLoadInfo mIsFirstUpLoadInfo) {
                            loadDialog.dismiss();
                            if (mIsFirstUpLoadInfo == null) return;
                            if (mIsFirstUpLoadInfo.getCode() == 200) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), CommodityReleaseActivity.class);
                                startActivity(intent);
                            } else if (mIsFirstUpLoadInfo.getCode() == 201) {
                                showNewPop(mIsFirstUpLoadInfo);
                            }
                        }
                    });
                } else {
                    GoToLogin();
                }
            }
        });
        img_search_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogining.isLogining(getActivity())) {
                    Intent intent = new Intent();
                    intent.putExtra("masNum", masNum);
                    intent.setClass(getActivity(), MessageActivity.class);
                    startActivity(intent);
                } else {
                    GoToLogin();
                }
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "2");
                intent.setClass(getActivity(), SearchCarActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has run, so the bound views exist when the callback builds
        // the banner and the pager.
        downLoadShopData();
    }

    private void downLoadShopData() {
        // Stored for the release check in initView as well as read here.
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        shopAction.getShopFirst(new ShopAction.ShopFirstListener() {
            @Override
            public void ShopFirstListener(ShopFirstInfo mShopFirstInfo) {
                // A null response keeps the previous lists and views.
                loadDialog.dismiss();
                if (mShopFirstInfo != null) {
                    // Each list is cleared before it is filled, so a repeat call replaces the data
                    // instead of appending. Both lists must be filled before initBanner and
                    // initPagerView, which read them.
                    banner.clear();
                    banner.addAll(mShopFirstInfo.getData().getPlug_list());

                    pagerList.clear();
                    pagerList.addAll(mShopFirstInfo.getData().getCate_list());
                    initBanner();
                    initPagerView();

                }
            }
        });
    }

    private void initPagerView() {
        // setAdapter reads entries 0 to pagerList.size()-1, so this loop must add at least that
        // many; for example, 4 categories add 4 entries.
        for (int i = 0; i < pagerList.size(); i++) {
            commonHotFragment = new SonOfShoppingFragment();
            fragments.add(commonHotFragment);
        }
        // A limit equal to the category count keeps every category page alive once it is created,
        // so switching tabs does not destroy and recreate a page.
        hotViewpager.setOffscreenPageLimit(pagerList.size());
        setAdapter();
    }

    private void setAdapter() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        // Each tab title is the category name, and each page gets its category id under "data",
        // which SonOfShoppingFragment reads in onActivityCreated. For example, i=0 with id "5"
        // becomes the first tab, whose page loads category "5".
        for (int i = 0; i < pagerList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("data", pagerList.get(i).getCate_id());
            creator.add(pagerList.get(i).getCate_name(), fragments.get(i).getClass(), bundle);
        }
        // The child fragment manager owns the pages because they are nested inside this fragment.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
        hotViewpager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so this call comes after
        // setAdapter.
        viewpagertab.setViewPager(hotViewpager);
    }


    /**
     * Inflates one item view per banner entry, loads its picture with a placeholder and a fade-in
     * animation, and hands the views to the banner with delayTime(3).
     */
    private void initBanner() {
        //放入icon展示
        mBannerView.delayTime(3).build(banner, new BannerViewFind.AddViewListener() {
            @Override
            public List<View> addView() {
                List<View> imageViewList = new ArrayList<>();
                for (int i = 0; i < banner.size(); i++) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner_icon, null);
                    ImageView bannerImage = (ImageView) view.findViewById(R.id.viewpager_image);
                    GlideUtils.get(getActivity()).getImage(banner.get(i).getPlug_ad_pic(),
                            getActivity().getResources().getDrawable(R.mipmap.zhanwei), bannerImage, R.anim.fade_in);
                    imageViewList.add(view);
                }
                return imageViewList;
            }
        }).bannerOnclick(new BannerAdapter.ViewPagerOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A goods_id of "0" opens the entry's detail picture full size. Any other id opens
                // that goods' detail page; for example, goods_id "12" is sent on as "12". The
                // position indexes banner, in the same order the views were added.
                if (banner.get(position).getGoods_id().equals("0")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BigImgActivity.class);
                    intent.putExtra("imgUrl", banner.get(position).getPlug_ad_picdetail());
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("goods_id", banner.get(position).getGoods_id());
                    getActivity().startActivity(intent);
                }

            }
        });
    }

    /**
     * Builds a centered dialog from the server's title and three text lines; its confirm button
     * closes the dialog and then opens the pay authentication screen.
     */
    private void showNewPop(IsFirstUpLoadInfo mIsFirstUpLoadInfo) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Custom_Progress_1);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.isfirst_dialog, null);
        TextView text_title = (TextView) root.findViewById(R.id.text_title);
        TextView text_1 = (TextView) root.findViewById(R.id.text_1);
        TextView text_2 = (TextView) root.findViewById(R.id.text_2);
        TextView text_3 = (TextView) root.findViewById(R.id.text_3);
        TextView text_sure = (TextView) root.findViewById(R.id.text_sure);

        text_title.setText(mIsFirstUpLoadInfo.getData().getTitle());
        text_1.setText(mIsFirstUpLoadInfo.getData().getOne());
        text_2.setText(mIsFirstUpLoadInfo.getData().getTwo());
        text_3.setText(mIsFirstUpLoadInfo.getData().getThree());
        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(getActivity(), PayAuthenticationActivity.class);
                startActivity(intent);
            }
        });

        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        // The dialog spans the full screen width and wraps its content height; y shifts it 20
        // pixels from the centered position.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void loadMessageCount() {
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        // When the stored uid is empty, no request is made and the badge keeps its current state.
        if (!uid.equals("")) {
            myAction.getMsgNumInfo(uid, new MyAction.MsgNumIListener() {
                @Override
                public void MsgNumIListener(MsgNumInfo mMsgNumInfo) {
                    if (mMsgNumInfo == null) return;
                    // A count of 0 hides the badge; any other count is shown as text, so a count
                    // of 3 shows "3". Either way the response is kept in masNum for the message
                    // screen.
                    if (mMsgNumInfo.getData().getCount() == 0) {
                        masNum = mMsgNumInfo;
                        text_msgCount.setVisibility(View.GONE);
                    } else {
                        masNum = mMsgNumInfo;
                        text_msgCount.setVisibility(View.VISIBLE);
                        text_msgCount.setText(mMsgNumInfo.getData().getCount() + "");
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the badge is refreshed after returning from
        // another screen.
        loadMessageCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called both when the fragment is hidden and when it is shown, so the count is requested
        // in either case.
        super.onHiddenChanged(hidden);
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        loadMessageCount();
    }

    /**
     * Used by the release and message buttons when the user is not logged in.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyLoginActivity.class);
        startActivity(intent);
    }
}
