/*
 * Shows the used-car home screen: a rotating banner, a garage block of four carport tiles and a
 * message badge. onCreate takes the two data actions and shows a loading dialog. onActivityCreated
 * then requests the index data; its callback dismisses the dialog, stores the banner and carport
 * groups in the banner and list fields, and fills the views. The banner widget calls back into
 * addView to build its pages and into onItemClick on taps, and both read element 0 of banner. The
 * badge count is requested again on every resume and visibility change, and the response is kept
 * in masNum for the message screen.
 */
package com.ixsator.webview.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.data.service.action.UsedCarAction;
import com.ixsator.webview.moudle.CarIndexInfo;
import com.ixsator.webview.moudle.MsgNumInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.selected.MessageActivity;
import com.ixsator.webview.ui.usedcar.UsedCarBannerAdActivity;
import com.ixsator.webview.ui.usedcar.UsedCarListActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.view.bannerFind.banner.BannerAdapter;
import com.ixsator.webview.view.bannerFind.banner.BannerViewFind;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both banner callbacks so that one set of banner data drives both page creation and
 * click routing.
 */
public class UsedCarFragment extends BaseFragment implements BannerViewFind.AddViewListener, BannerAdapter.ViewPagerOnItemClickListener {

    @Bind(R.id.usedCar_banner)
    BannerViewFind usedCar_banner;
    @Bind(R.id.text_newDay)
    TextView text_newDay;
    @Bind(R.id.text_myGarage)
    TextView text_myGarage;
    @Bind(R.id.img_first)
    RoundedImageView img_first;
    @Bind(R.id.img_second)
    RoundedImageView img_second;
    @Bind(R.id.img_third)
    RoundedImageView img_third;
    @Bind(R.id.img_four)
    RoundedImageView img_four;
    @Bind(R.id.text_first)
    TextView text_first;
    @Bind(R.id.text_second)
    TextView text_second;
    @Bind(R.id.text_third)
    TextView text_third;
    @Bind(R.id.text_four)
    TextView text_four;
    @Bind(R.id.img_search_my)
    ImageView img_search_my;
    @Bind(R.id.text_msgCount)
    TextView text_msgCount;
    private UsedCarAction usedCarAction;
    private MyAction myAction;
    private LoadingDialog loadDialog;
    private String uid;
    /**
     * Starts as an empty MsgNumInfo so the message screen gets a non-null extra before any count
     * response arrives; each non-null response replaces it.
     */
    private MsgNumInfo masNum = new MsgNumInfo();
    //图片图列 自定义资源
    ArrayList<Integer> img = new ArrayList<>();
    //图片标题集合
    private ArrayList<CarIndexInfo.DataBean.InfoListBean>banner= new ArrayList<>();
    /**
     * banner and list each receive one group per index response. Only element 0 is ever read, so
     * the first successful response decides what is shown.
     */
    private ArrayList<CarIndexInfo.DataBean.CarportListBean>list=new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmnet_usedcar);
        usedCarAction = dataManger.getUsedCarAction();
        myAction = dataManger.getMyAction();
        // The dialog stays up until the index callback runs, which dismisses it whether or not
        // data arrived.
        loadDialog = LoadingDialog.showDialog(getActivity());
        loadDialog.show();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data is requested here rather than in onCreate so the bound views already exist when the
        // callback fills them.
        downLoadData();
    }
    private void downLoadData() {
       usedCarAction.getCarIndexInfo(new UsedCarAction.CarIndexListener() {
           @Override
           public void CarIndexListener(CarIndexInfo mCarIndexInfo) {
               loadDialog.dismiss();
               // A null response leaves the views empty and skips initViewData, which would
               // otherwise read element 0 of the empty lists.
               if (mCarIndexInfo != null){
                   banner.add(mCarIndexInfo.getData().getInfo_list());
                   list.add(mCarIndexInfo.getData().getCarport_list());
                   initViewData();
               }
           }
       });
    }

    private void initViewData() {
        // build passes this fragment as the AddViewListener, so the banner pages come from
        // addView, and bannerOnclick routes taps to onItemClick. Because of this, banner must
        // already hold its group at this point.
        usedCar_banner.delayTime(3).build(banner.get(0).getList(), UsedCarFragment.this).bannerOnclick(UsedCarFragment.this);
        text_newDay.setText(banner.get(0).getTitle());
        text_myGarage.setText(list.get(0).getTitle());
        // The two lists pair views by index: tile i uses imgList.get(i) for its picture and
        // textList.get(i) for its name.
        ArrayList<ImageView>imgList=new ArrayList<>();
        imgList.add(img_first);
        imgList.add(img_second);
        imgList.add(img_third);
        imgList.add(img_four);
        ArrayList<TextView>textList=new ArrayList<>();
        textList.add(text_first);
        textList.add(text_second);
        textList.add(text_third);
        textList.add(text_four);
        setViewData(imgList,textList);
    }

    @Override
    protected void initView() {
        //点击后进入个人消息界面
        img_search_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全局，是否登录的判断
                if (IsLogining.isLogining(getActivity())){
                    //进入个人消息界面
                    Intent intent = new Intent();
                    // Holds the latest count response stored by loadMessageCount, or the initial
                    // empty object if none has arrived.
                    intent.putExtra("masNum",masNum);
                    intent.setClass(getActivity(),MessageActivity.class);
                    startActivity(intent);
                }else {
                    GoToLogin();
                }
            }
        });

    }

    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(getActivity(),MyLoginActivity.class);
        startActivity(intent);
    }

    private void setViewData(ArrayList<ImageView> imgList, ArrayList<TextView> textList) {
        // Loops over the carport entries, not the views, so the list must hold at most four
        // entries to stay within imgList and textList. With fewer entries, the remaining tiles are
        // left untouched.
        for (int i = 0; i < list.get(0).getList().size(); i++) {
            GlideUtils.get(getActivity()).getImage(list.get(0).getList().get(i).getCarport_url(),getResources().getDrawable(R.mipmap.zhanwei),imgList.get(i),R.anim.fade_in);
            textList.get(i).setText(list.get(0).getList().get(i).getCarport_name());
            // The loop index is copied into a final local because the anonymous listener can only
            // capture final values. Each tile then opens UsedCarListActivity with its own
            // carport_id.
            final  int finalI=i;
            imgList.get(i).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent=new  Intent();
                           intent.putExtra("carport_id",list.get(0).getList().get(finalI).getCarport_id());
                           intent.setClass(getActivity(),UsedCarListActivity .class);
                           getActivity().startActivity(intent);
                       }
                   }
            );
        }
    }

    /**
     * Has no body; all loading in this fragment goes through downLoadData and loadMessageCount.
     */
    @Override
    protected void getOkhttpData() {

    }

    /**
     * Builds one page per banner entry, in list order, so the page at index i comes from entry i,
     * the same index onItemClick reads.
     */
    @Override
    public List<View> addView() {
        List<View>imageViewList=new ArrayList<>();
        for (int i = 0; i < banner.get(0).getList().size(); i++) {
            // A cp_id other than "0" gets the full card layout with picture, title, introduction
            // and price. For example, entries with cp_id "12" and "0" give one card and one
            // picture-only page.
            if (!banner.get(0).getList().get(i).getCp_id().equals("0")){
                View view=LayoutInflater.from(getActivity()).inflate(R.layout.banner_usedcar,null);
                ImageView bannerImage= (ImageView) view.findViewById(R.id.img_banner_userCar);
                TextView title_banner_userCar= (TextView) view.findViewById(R.id.title_banner_userCar);
                TextView text_introduce= (TextView) view.findViewById(R.id.text_introduce);
                TextView text_price= (TextView) view.findViewById(R.id.text_price);
                GlideUtils.get(getActivity()).getImage(banner.get(0).getList().get(i).getPlug_ad_pic(),getResources().getDrawable(R.mipmap.zhanwei),bannerImage,R.anim.fade_in);
                title_banner_userCar.setText(banner.get(0).getList().get(i).getTitle());
                text_introduce.setText(banner.get(0).getList().get(i).getIntroduce());
                text_price.setText(banner.get(0).getList().get(i).getPrice());
                imageViewList.add(view);
            }else {
                // Entries with cp_id "0" show only the ad picture, in a rounded image.
                View view=LayoutInflater.from(getActivity()).inflate(R.layout.banner_usedcar_2,null);
                RoundedImageView bannerImage= (RoundedImageView) view.findViewById(R.id.img_car_banner_2);
                GlideUtils.get(getActivity()).getImage(banner.get(0).getList().get(i).getPlug_ad_pic(),getResources().getDrawable(R.mipmap.zhanwei),bannerImage,R.anim.fade_in);
                imageViewList.add(view);
            }
        }
        return imageViewList;
    }

    @Override
    public void onItemClick(final int position) {
        if (!banner.get(0).getList().get(position).getCp_id().equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("cp_id", banner.get(0).getList().get(position).getCp_id());
        } else {
            // An entry with cp_id "0" opens UsedCarBannerAdActivity and passes it that entry's
            // plug_ad_picdetail value.
            Intent intent = new Intent();
            intent.putExtra("plug_ad_picdetail", banner.get(0).getList().get(position).getPlug_ad_picdetail());
            intent.setClass(getActivity(), UsedCarBannerAdActivity.class);
            getActivity().startActivity(intent);
        }
    }
    //页面消息个数
    private void loadMessageCount(){
        // The uid is read from preferences on every call, so a uid stored or cleared elsewhere
        // takes effect on the next refresh.
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        // With an empty stored uid, no request is made and the badge keeps its current visibility
        // and text.
        if (!uid .equals("")){
            myAction.getMsgNumInfo(uid, new MyAction.MsgNumIListener() {
                @Override
                public void MsgNumIListener(MsgNumInfo mMsgNumInfo) {
                    // A null response leaves both the badge and masNum unchanged.
                    if (mMsgNumInfo == null) return;
                    // A count of zero hides the badge; any other count is shown as text, so 5
                    // becomes "5". masNum is updated in both cases so the message screen receives
                    // the latest response.
                    if (mMsgNumInfo.getData().getCount() == 0){
                        masNum = mMsgNumInfo;
                        text_msgCount.setVisibility(View.GONE);
                    } else {
                        masNum = mMsgNumInfo;
                        text_msgCount.setVisibility(View.VISIBLE);
                        text_msgCount.setText(mMsgNumInfo.getData().getCount()+"");
                    }
                }
            });
        }
    }
    /**
     * Refreshing here keeps the badge current after returning from MessageActivity or the login
     * screen started by this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMessageCount();
    }

    /**
     * Runs when the fragment is hidden and when it is shown, and reloads the count both times. The
     * uid read here is read again inside loadMessageCount.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 显示页面的时候 （刷新页面）切换数据
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
        loadMessageCount();
    }

}
