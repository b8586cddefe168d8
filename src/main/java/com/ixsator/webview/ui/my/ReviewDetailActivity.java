/*
 * Shows the details of one item identified by the "issue_id" intent extra. onCreate binds views
 * and shows the loading dialog before LoadData calls getReviewDetail. The reply callback dismisses
 * the dialog and, for non-null data, hands the whole reply to initView. initView sets the toolbar
 * title and fills the image, title, time, status and reason views from that data.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.ReviewDetailInfo;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.LoadingDialog;

public class ReviewDetailActivity extends BaseActivity {

    @Bind(R.id.img_img)
    ImageView imgImg;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.rl_toDetail)
    RelativeLayout rlToDetail;
    @Bind(R.id.text_reason)
    TextView textReason;

    private MyAction myAction;
    private LoadingDialog loadDialog;

    private String issue_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviewdetail);
        showToolbar();
        // No title is set here; initView sets it from the reply's status.
        ButterKnife.bind(this);
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        myAction=dataManger.getMyAction();
        LoadData();
    }

    private void LoadData() {
        issue_id=getIntent().getStringExtra("issue_id");
        myAction.getReviewDetail(issue_id, new MyAction.ReviewDetailListener() {
            @Override
            public void ReviewDetailListener(ReviewDetailInfo mReviewDetailInfo) {
                loadDialog.dismiss();
                // The dialog is dismissed before this check, so a null reply or null data leaves the
                // screen empty with no title rather than stuck loading.
                if(mReviewDetailInfo!=null && mReviewDetailInfo.getData()!=null){
                    initView(mReviewDetailInfo);
                }
            }
        });
    }

    private void initView(ReviewDetailInfo mReviewDetailInfo) {
        // The status string is used twice, as the toolbar title and as textStatus's text.
        setToolbarTitle(mReviewDetailInfo.getData().getStatus());
        //图片
        GlideUtils.get(this).getImage(mReviewDetailInfo.getData().getPicurl(),getResources().getDrawable(R.mipmap.zhanwei),imgImg, R.anim.fade_in);
        //标题
        textTitle.setText(mReviewDetailInfo.getData().getIssue_title());
        //时间
        textTime.setText(mReviewDetailInfo.getData().getCreatetime());
        //状态
        textStatus.setText(mReviewDetailInfo.getData().getStatus());
        //理由
        textReason.setText(Html.fromHtml(mReviewDetailInfo.getData().getReason()));
    }
}
