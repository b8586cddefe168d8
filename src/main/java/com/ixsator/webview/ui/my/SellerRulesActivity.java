/*
 * Shows a rules picture fetched from the server. onCreate sets the layout and title, binds img,
 * shows a loading dialog and then calls downLoadImg. downLoadImg requests picture "2" through
 * MyAction and, on a non-null reply, passes its pic_url to GlideUtils for img.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.PicloadInfo;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.LoadingDialog;

public class SellerRulesActivity extends BaseActivity {

    @Bind(R.id.img)
    ImageView img;
    private MyAction myAction;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellerrules);
        showToolbar();
        setToolbarTitle("发布规则");
        ButterKnife.bind(this);

        myAction = dataManger.getMyAction();

        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        downLoadImg();
    }

    private void downLoadImg() {
        myAction.getPicload("2", new MyAction.PicloadListener() {
            @Override
            public void PicloadListener(PicloadInfo mPicloadInfo) {
                // The dialog is dismissed in both branches, so a null reply leaves img empty
                // without leaving the dialog on screen. A non-null reply is assumed to carry
                // non-null data.
                if (mPicloadInfo != null) {
                    GlideUtils.get(SellerRulesActivity.this).getImage(mPicloadInfo.getData().getPic_url(), SellerRulesActivity.this.getResources().getDrawable(R.drawable.shape_img_back), img, R.anim.fade_in);
                    loadDialog.dismiss();
                } else {
                    loadDialog.dismiss();
                }
            }
        });
    }
}
