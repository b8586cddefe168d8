/*
 * Lets a seller publish a product. The screen combines a title and description, an image grid
 * built by addImgSection, and one or more parameter rows inflated into ll_father. Image paths
 * arrive through onActivityResult under "select_result", are stored in imagesList and trigger a
 * rebuild of the section. On confirm, the rows are validated and serialized to JSON with Gson.
 * They are then sent with the images, uid, title and description as multipart parts through
 * ShopAction. A reply code of 200 opens CommodityReviewActivity and closes this screen.
 */
package com.ixsator.webview.ui.shopping;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.ProductParameterInfo;
import com.ixsator.webview.moudle.UpShopImgInfo;
import com.ixsator.webview.ui.my.CommodityReviewActivity;
import com.ixsator.webview.ui.my.SellerRulesActivity;
import com.ixsator.webview.ui.shopping.section.addImgSection;
import com.ixsator.webview.utils.HttpParameterBuilder;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.MyLayoutManager;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 商品发布页面
 *
 */
public class CommodityReleaseActivity extends BaseActivity {


    /**
     * initSection clears this list and refills it from imagesList before each setData call.
     */
    private ArrayList<String> list = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private addImgSection addImgSection;
    /**
     * Stays true until the first image result arrives. It decides whether initSection creates the
     * section or reuses the existing one.
     */
    private boolean isFirst = true;
    /**
     * onActivityResult compares against this code, and results carrying any other request code are
     * ignored.
     */
    private static final int REQUEST_CODE = 200;
    private LoadingDialog loadDialog;
    private String uid;
    private ShopAction shopAction;
    /**
     * Holds the multipart parts for the upload. It is replaced with a fresh builder result on
     * every confirm.
     */
    private Map<String, RequestBody> bulider = new HashMap<>();

    @Bind(R.id.main_recyclerView)
    RecyclerView contentRecycler;
    @Bind(R.id.ll_father)
    LinearLayout ll_father;
    @Bind(R.id.ll_addSon)
    LinearLayout ll_addSon;
    @Bind(R.id.text_sure)
    TextView textSure;
    @Bind(R.id.ed_title)
    TextView ed_title;
    @Bind(R.id.ed_content)
    TextView ed_content;
    @Bind(R.id.text_fabuguizei)
    TextView text_fabuguizei;
    @Bind(R.id.toolbar_left_btn)
    TextView toolbar_left_btn;
    /**
     * Holds the image path strings from the latest selection. Each result replaces the list rather
     * than appending to it, and the strings are parsed into Uri objects for upload.
     */
    private ArrayList<String> imagesList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_relesase);
        hideToolbar();
        ButterKnife.bind(this);
        shopAction = dataManger.getShopAction();
        loadDialog = LoadingDialog.showDialog(this);
        // The recycler is set up before initView, and both steps need ButterKnife.bind to have
        // filled the view fields.
        initRecyclerView();
        initView();

    }


    private void initView() {
        uid = PreferencesManager.getInstance(this).get("uid");
        // The first parameter row hides its delete icon and gets no delete listener, so ll_father
        // always keeps at least this row.
        final LinearLayout sonView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.son_parameter, null);
        ImageView img_delete = (ImageView) sonView.findViewById(R.id.img_delete);
        img_delete.setVisibility(View.GONE);
        ll_father.addView(sonView);

        ll_addSon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSon();
            }
        });


        toolbar_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_fabuguizei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CommodityReleaseActivity.this, SellerRulesActivity.class);
                startActivity(intent);
            }
        });


    }

    private void addSon() {
        // Each added row gets its own delete listener, which removes exactly that inflated row
        // through the captured final sonView.
        final LinearLayout sonView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.son_parameter, null);
        ImageView img_delete = (ImageView) sonView.findViewById(R.id.img_delete);
        img_delete.setVisibility(View.VISIBLE);
        ll_father.addView(sonView);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_father.removeView(sonView);

            }
        });
    }

    private void initRecyclerView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, 4);
        myLayoutManager.setScrollEnabled(false);

        contentRecycler.setLayoutManager(myLayoutManager);
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        initSection();
    }


    /**
     * The first call creates addImgSection. Later calls remove all sections and add the same
     * instance back with fresh data, so the adapter holds the section only once.
     */
    private void initSection() {
        list.clear();
        list.addAll(imagesList);
        if (isFirst) {
            addImgSection = new addImgSection(this, sectionedRecyclerViewAdapter);
            addImgSection.setData(list);
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            addImgSection.setData(list);
        }
        sectionedRecyclerViewAdapter.addSection(addImgSection);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent leaves the current selection and grid as they are.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                imagesList.clear();
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                imagesList.addAll(images);
                // Clearing isFirst makes initSection reuse the existing section instead of
                // creating another one.
                isFirst = false;

                initSection();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        imagesList.clear();
    }

    @OnClick({R.id.text_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_sure:
                String issue_title = ed_title.getText().toString();
                String issue_introduce = ed_content.getText().toString();
                // isJian ends as "1" only if every row passes. For example, with three rows where
                // the second has no price: row one sets "1", row two sets "0" and breaks out of
                // the loop, and nothing is sent.
                String isJian = "0";
                // Title and description must both be non-empty. Otherwise a toast is shown and the
                // rows are not checked.
                if (!issue_title.equals("") && !issue_introduce.equals("")) {
                    loadDialog.show();

                    int childCount = ll_father.getChildCount();
                    ArrayList<ProductParameterInfo> list = new ArrayList<>();
                    for (int i = 0; i < childCount; i++) {
                        ProductParameterInfo productParameterInfo = new ProductParameterInfo();
                        View sonView = ll_father.getChildAt(i);
                        EditText ed_xinghao = (EditText) sonView.findViewById(R.id.ed_xinghao);
                        EditText ed_price = (EditText) sonView.findViewById(R.id.ed_price);
                        EditText ed_youfei = (EditText) sonView.findViewById(R.id.ed_youfei);
                        EditText ed_num = (EditText) sonView.findViewById(R.id.ed_num);
                        EditText ed_tiaoma = (EditText) sonView.findViewById(R.id.ed_tiaoma);
                        String issue_model = ed_xinghao.getText().toString();
                        String issue_price = ed_price.getText().toString();
                        String issue_postage = ed_youfei.getText().toString();
                        String issue_num = ed_num.getText().toString();
                        String issue_barcode = ed_tiaoma.getText().toString();
                        productParameterInfo.setIssue_model(issue_model);
                        productParameterInfo.setIssue_price(issue_price);
                        productParameterInfo.setIssue_postage(issue_postage);
                        productParameterInfo.setIssue_num(issue_num);
                        productParameterInfo.setIssue_barcode(issue_barcode);
                        // Model, price, postage and quantity are required. The barcode may be
                        // empty.
                        if (issue_model.equals("") || issue_price.equals("") || issue_postage.equals("") || issue_num.equals("")) {
                            ToastUtil.showToastOnce(this, "信息不完整");
                            isJian = "0";
                            break;
                        } else {
                            list.add(productParameterInfo);
                            isJian = "1";
                        }

                    }
                    // This break leaves the switch after dismissing the dialog, so the upload is
                    // skipped.
                    if (isJian.equals("0")) {
                        loadDialog.dismiss();
                        break;
                    }
                    Gson gson = new Gson();
                    // The rows become one JSON array, sent as the attr part in the order they
                    // appear in ll_father.
                    String listjson = gson.toJson(list);
                    List<Uri> uris = new ArrayList<>();

                    // With no images picked, uris is empty and is still passed to addFilesByUri.
                    for (int i = 0; i < imagesList.size(); i++) {
                        uris.add(Uri.parse(imagesList.get(i)));
                    }
                    // The next statement replaces bulider with the builder's result, so this clear
                    // only empties the previous map.
                    bulider.clear();
                    bulider = HttpParameterBuilder.newBuilder()
                            .addFilesByUri("file", uris)
                            .addParameter("attr", listjson)
                            .addParameter("uid", uid)
                            .addParameter("issue_title", issue_title)
                            .addParameter("issue_introduce", issue_introduce)
                            .bulider();
                    shopAction.getPic(bulider, new ShopAction.PicListener() {

                        @Override
                        public void PicListener(UpShopImgInfo mUpShopImgInfo) {
                            // The dialog is dismissed before the null check, so a null result does
                            // not leave it showing.
                            loadDialog.dismiss();
                            if (mUpShopImgInfo == null) return;
                            ToastUtil.showToastOnce(CommodityReleaseActivity.this, mUpShopImgInfo.getMessage());
                            // Only code 200 moves on to CommodityReviewActivity and finishes this
                            // screen. Any other code just toasts the server message and keeps the
                            // form as entered.
                            if (mUpShopImgInfo.getCode() == 200) {
                                Intent intent = new Intent();
                                intent.setClass(CommodityReleaseActivity.this, CommodityReviewActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });

                } else {
                    ToastUtil.showToastOnce(this, "信息不完整");
                }
                break;

        }
    }
}
