/*
 * Shows and edits the user's profile. It reads a MyFragnmentInfo from the launching intent, fills
 * in email, phone-bound status, nickname and avatar, and sends row taps to avatar picking, the
 * nickname screen or one of two phone-binding screens. An avatar change is a chain of activity
 * results: request 1 (gallery) or 2 (camera file) passes a uri to cropPhoto, whose request 3
 * returns a small square bitmap that is written to external storage and uploaded with the uid. A
 * successful upload saves the returned picture under head_img and posts an upDataEvent; the
 * activity stays registered on EventBus from onCreate to onDestroy so it can receive a newly bound
 * phone number.
 */
package com.ixsator.webview.ui.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.HeadPicInfo;
import com.ixsator.webview.moudle.MyFragnmentInfo;
import com.ixsator.webview.utils.CheckProwUtils;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.HttpParameterBuilder;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetHeadImgActivity extends BaseActivity {


    @Bind(R.id.ll_set_head)
    LinearLayout ll_set_head;
    @Bind(R.id.ll_set_nickName)
    LinearLayout ll_set_nickName;// 昵称布局
    @Bind(R.id.img_Head_Portrait_my)
    CircleImageView img_Head_Portrait_my;// 个人主页头像
    @Bind(R.id.text_email)
    TextView text_email;
    @Bind(R.id.text_phone)
    TextView text_phone;
    @Bind(R.id.text_name)
    TextView text_name;
    /**
     * Filled from preferences in initView and sent as the uid parameter with each avatar upload.
     */
    private String uid = "";
    private LoadingDialog loadDialog;
    private MyAction myAction;
    /**
     * Folder for the saved crop; setPicToView creates it and writes head.jpg inside, and that path
     * is the one uploaded.
     */
    private String path = Environment.getExternalStorageDirectory() + "/myHead/";
    private Bitmap head;
    private File file;
    /**
     * Set only by setPicToView, and only when external storage is mounted; the upload step parses
     * it into the uri it sends.
     */
    private String fileName;
    /**
     * Read from the launching intent under myFragnmentInfo; initView and the nickname branch both
     * read from it, so the caller has to supply it.
     */
    private MyFragnmentInfo info;
    /**
     * Never null after initView, because a null phone is stored as the empty string; the empty
     * string is what means not bound, both here and in onViewClicked.
     */
    private String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_head_img);
        showToolbar();
        setToolbarTitle("编辑个人信息");
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; while registered, upDataUI receives posted
        // upDataEvents.
        EventBus.getDefault().register(this); //注册事件总线
        // Created here but shown only around an avatar upload.
        loadDialog = LoadingDialog.showDialog(this);
        myAction = dataManger.getMyAction();
        initView();
    }

    private void initView() {
        uid = PreferencesManager.getInstance(this).get("uid");
        info = (MyFragnmentInfo) getIntent().getSerializableExtra("myFragnmentInfo");
        if (info.getData().getPhone() == null) {
            phone = "";
        } else {
            phone = info.getData().getPhone();
        }
        // An empty email shows a placeholder word instead of blank text.
        if (info.getData().getEmail().equals("")) {
            text_email.setText("无");
        } else {
            text_email.setText(info.getData().getEmail());
        }
        // The view shows only bound or not bound, never the number itself.
        if (phone.equals("")) {
            text_phone.setText("未绑定");
        } else {
            text_phone.setText("已绑定");

        }
        text_name.setText(info.getData().getNickname());
        GlideUtils.get(this).getImage(info.getData().getHeadpic(), this.getResources().getDrawable(R.mipmap.zhanwei),
                this.img_Head_Portrait_my, R.anim.fade_in);

    }

    @OnClick({R.id.ll_set_head, R.id.ll_set_nickName, R.id.ll_bindingPhone})
    public void onViewClicked(View view) {
        // One Intent serves the nickname and phone branches; the avatar branch builds its own
        // picker intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_set_head:// 设置头像
                // Without external storage read and write permission the picker is not opened,
                // since the cropped image is later written to external storage.
                boolean isCheck = CheckProwUtils.isGrantExternalRW(this);
                if (!isCheck) {
                    ToastUtil.showToastOnce(SetHeadImgActivity.this, "未打开手机存储权限");
                } else {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // Request code 1 makes onActivityResult pass the picked uri to cropPhoto.
                    startActivityForResult(pickIntent, 1);
                }
                break;
            case R.id.ll_set_nickName://设置昵称
                intent.putExtra("nickName", info.getData().getNickname());
                intent.setClass(this, SetNickNameActivity.class);
                startActivity(intent);
                // finish closes this screen when the nickname screen opens, so backing out of that
                // screen does not return here.
                finish();
                break;
            case R.id.ll_bindingPhone://绑定手机
                // An empty phone opens the new-binding screen; otherwise the current number is
                // passed under Phone to the rebinding screen.
                if (phone.equals("")) {
                    intent.setClass(this, NewPhoneBIngActivity.class);
                    startActivity(intent);
                } else {
                    intent.putExtra("Phone", phone);
                    intent.setClass(this, BindingPhoneActivity.class);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Offers gallery or camera as the image source; both routes feed the same request-code chain
     * in onActivityResult.
     */
    private void showTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        View view = View.inflate(this, R.layout.dialog_select_photo, null);

        TextView tv_select_gallery = (TextView) view
                .findViewById(R.id.tv_select_gallery);
        TextView tv_select_camera = (TextView) view
                .findViewById(R.id.tv_select_camera);

        tv_select_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck = CheckProwUtils.isGrantExternalRW(SetHeadImgActivity.this);
                if (!isCheck) {
                    ToastUtil.showToastOnce(SetHeadImgActivity.this, "未打开手机存储权限");
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 1);
                    // The dialog closes only when the picker opens; without permission it stays up
                    // after the toast.
                    dialog.dismiss();
                }
            }
        });

        tv_select_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its photo to head.jpg at the storage root, which is the same
                // file the request 2 branch reads back.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
                startActivityForResult(intent, 2);
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes form a chain: 1 and 2 both end in cropPhoto, which starts request 3, and
        // only request 3 saves and uploads.
        switch (requestCode) {
            case 1:// 相册
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData());// 裁剪图片
                }
                break;
            case 2:// 相机
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    cropPhoto(Uri.fromFile(temp));// 裁剪图片
                }
                break;
            case 3:// 剪切图片返回
                // Unlike 1 and 2, this branch does not check the result code; it needs a non-null
                // intent whose extras hold a bitmap under data.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    head = extras.getParcelable("data");
                    if (head != null) {
                        /**
                         * 上传服务器代码
                         */
                        setPicToView(head);// 保存在SD卡中
                        img_Head_Portrait_my.setImageBitmap(head);// 用ImageView显示出来
                        // fileName is assigned by setPicToView just above, so the file has to be
                        // written before this uri is built; the builder adds it as the file part
                        // and uid as a plain parameter.
                        Uri uri = Uri.parse(fileName);
                        List<Uri> uris = new ArrayList<>();
                        uris.add(uri);
                        Map<String, RequestBody> bulider = HttpParameterBuilder.newBuilder().addFilesByUri("file", uris)
                                .addParameter("uid", uid).bulider();
                        // Shown before the upload and dismissed first thing in its callback,
                        // whatever the reply.
                        loadDialog.show();
                        myAction.getPic(bulider, new MyAction.PicListener() {
                            @Override
                            public void PicListener(HeadPicInfo mHeadPicInfo) {
                                loadDialog.dismiss();
                                if (mHeadPicInfo == null) return;
                                ToastUtil.showToastOnce(SetHeadImgActivity.this, mHeadPicInfo.getMessage());
                                // 200 stores the returned picture under head_img and posts upData;
                                // 203 opens the login screen; any other code shows only the
                                // message toast above.
                                if (mHeadPicInfo.getCode() == 200) {
                                    PreferencesManager pm = PreferencesManager.getInstance(SetHeadImgActivity.this);
                                    pm.put("head_img", mHeadPicInfo.getData().getHead_pic());
                                    EventBus.getDefault().post(new upDataEvent("upData"));
                                } else if (mHeadPicInfo.getCode() == 203) {
                                    GoToLogin();
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
        // The superclass receives every result after this switch has run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void cropPhoto(Uri uri) {

        // Because return-data is true, the cropped bitmap comes back inside the result intent's
        // extras under data instead of as a file, and that is what the request 3 branch reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 设置裁剪
        intent.setDataAndType(uri, "image/*");
        // 设置宽高比例
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // 裁剪后返回数据给当前Activity
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }/**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Bitmap mBitmap) {
        // When storage is not mounted nothing is written and fileName keeps whatever value it held
        // before.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            file = new File(path);
            file.mkdirs();// 创建文件夹
            fileName = path + "head.jpg";// 图片名字
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(fileName);
                // Quality 100 is the highest JPEG quality; the name is fixed, so each crop
                // overwrites the previous head.jpg.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Flush and close run even if compress throws. out stays null when the file could
                // not be opened.
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the login screen without finishing this one, so backing out of login returns here.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, MyLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Runs on the main thread so the TextView can be updated here. A newly bound number (posted by
     * NewPhoneBIngActivity) marks the phone as bound and is stored as phone; the other messages,
     * such as this screen's own "upData", are not a number and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        // For example 1234567 passes the seven-or-more-digit check, while upData and the six-digit
        // 123456 do not.
        if (!messageEvent.getMessage().matches("\\d{7,}")) {
            return;
        }
        text_phone.setText("已绑定");
        phone = messageEvent.getMessage();
    }

    @Override
    protected void onToolbarLeftButtonClicked(View v) {
        super.onToolbarLeftButtonClicked(v);
        // Posts upData whenever the toolbar back button is used, so other subscribers can react on
        // leaving; this activity's own upDataUI ignores it.
        EventBus.getDefault().post(new upDataEvent("upData"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so the bus stops delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
