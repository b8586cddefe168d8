/*
 * Form screen for adding a new shipping address or editing an existing one. After the views are
 * bound, initView reads the intent: myType "1" means edit, and the form is prefilled from the
 * AddressListInfo entry at the given position. Otherwise the form starts empty for a new address.
 * The region is chosen in a three-level province/city/district picker, built from a JSON file in
 * assets, and the choice lands in state, city and district. The toolbar button checks the fields
 * and sends an edit or add request through ShopAction; a code 200 reply posts an "address"
 * upDataEvent and closes the screen.
 */
package com.ixsator.webview.ui.shopping;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.AddAddressInfo;
import com.ixsator.webview.moudle.AddressListInfo;
import com.ixsator.webview.moudle.EdAddressInfo;
import com.ixsator.webview.moudle.JsonBean;
import com.ixsator.webview.utils.JsonFileReader;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 管理收货地址
 */

public class ManageAddressActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set to null again by the
     * generated binder's unbind.
     */
    @Bind(R.id.region)
    TextView region;
    @Bind(R.id.choice_adress)
    RelativeLayout choiceAdress;
    @Bind(R.id.ed_name)
    EditText edName;
    @Bind(R.id.ed_tel)
    EditText edTel;
    @Bind(R.id.ed_address)
    EditText edAddress;
    @Bind(R.id.img_default)
    ImageView imgDefault;
    /**
     * The three lists run in parallel: index i is one province in all of them, and
     * CityItems.get(i).get(c) names the city whose areas are DistrictItems.get(i).get(c). The
     * picker and its callback rely on this alignment.
     */
    private ArrayList<JsonBean> StateItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> CityItems = new ArrayList<>();//省下的所有市
    private ArrayList<ArrayList<ArrayList<String>>> DistrictItems = new ArrayList<>();//市下面的所有区域
    /**
     * state, city and district are set together by the picker callback, so they are either all
     * null (no pick yet) or all set.
     */
    private String state;
    private String city;
    private String district;
    /**
     * The flag holds "0" or "1" and starts as "1" unless the intent supplies another value.
     */
    private String is_default = "1";
    private String uid;
    private ShopAction shopAction;
    private AddressListInfo info;
    /**
     * position is kept as a string index into info.getData() and is parsed again with
     * Integer.valueOf each time it is used.
     */
    private String position;
    private String myType;//判断从哪个界面来的，编辑进来的还是新增进来的
    private String address_id;
    private LoadingDialog loadDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_manageraddress);
        showToolbar();
        setToolbarTitle("管理收货地址");
        setToolbarRightText("完成");
        ButterKnife.bind(this);
        // One dialog is created here, shown before each request and dismissed in the request
        // callbacks.
        loadDialog = LoadingDialog.showDialog(this);
        shopAction = dataManger.getShopAction();
        // initView writes into the bound views, so it must come after ButterKnife.bind.
        initView();
    }

    //初始化数据
    private void initView() {
        String getDefault = getIntent().getStringExtra("is_default");
        myType = getIntent().getStringExtra("myType");
        // In edit mode every value comes from the same list entry; for example, position "2" reads
        // the third address in info.
        if (myType.equals("1")) {
            info = (AddressListInfo) getIntent().getSerializableExtra("info");
            position = getIntent().getStringExtra("position");
            //从上一个界面传过来的，编辑进入的界面
            address_id = info.getData().get(Integer.valueOf(position)).getAddress_id();
            edName.setText(info.getData().get(Integer.valueOf(position)).getName());
            edTel.setText(info.getData().get(Integer.valueOf(position)).getTel());
            edAddress.setText(info.getData().get(Integer.valueOf(position)).getAddress());
            // The region text joins province, city and county with three spaces, the same format
            // the picker callback writes.
            String text = info.getData().get(Integer.valueOf(position)).getProvince() + "   " + info.getData().get(Integer.valueOf(position)).getCity() + "   " + info.getData().get(Integer.valueOf(position)).getCounty();
            region.setText(text);
        }
        if (getDefault != null) {
            is_default = getDefault;
        }
        // A flag other than "0" or "1" matches neither branch and leaves the icon as the layout
        // set it.
        if (is_default.equals("0")) {
            imgDefault.setImageResource(R.mipmap.address_undefault);
        } else if (is_default.equals("1")) {
            imgDefault.setImageResource(R.mipmap.address_default);
        }
        // uid is sent only with add requests; edits identify the record by address_id instead.
        uid = PreferencesManager.getInstance(this).get("uid");
        //初始化数据
        initJsonData();
    }

    //完成按钮点击事件，完成添加
    @Override
    protected void onToolbarRightButtonClicked(View v) {
        if (myType.equals("1")) {
            // Edit mode requires only the three text fields, because an unchanged region falls
            // back to the stored one below.
            if (!edName.getText().toString().equals("")&&!edTel.getText().toString().equals("")&&!edAddress.getText().toString().equals("")) {
                loadDialog.show();
                // If the picker was never used, all three region parts are null, and the entry's
                // saved province, city and county are reused so the edit keeps the old region.
                if (state==null&&city==null&&district==null){
                    state = info.getData().get(Integer.valueOf(position)).getProvince();
                    city = info.getData().get(Integer.valueOf(position)).getCity();
                    district = info.getData().get(Integer.valueOf(position)).getCounty();
                }
                shopAction.getedAddress(address_id, edName.getText().toString(), edTel.getText().toString(), state, city, district, edAddress.getText().toString(), is_default, new ShopAction.edAddressListener() {
                    @Override
                    public void edAddressListener(EdAddressInfo mEdAddressInfo) {
                        loadDialog.dismiss();
                        // The dialog is dismissed before the null check, so it closes even when no
                        // reply object arrives.
                        if (mEdAddressInfo == null) return;
                        ToastUtil.showToastOnce(ManageAddressActivity.this, mEdAddressInfo.getMessage());
                        // The dialog is dismissed on every reply, the message shown on each answer.
                        // Only code 200 posts the "address" refresh event and closes the screen;
                        // otherwise the form stays open for another try.
                        if (mEdAddressInfo.getCode()==200) {
                            EventBus.getDefault().post(new upDataEvent("address"));
                            finish();
                        }
                    }
                });
            }else {
                ToastUtil.showToastOnce(this,"请填写完整信息");
            }
        } else {
            // Add mode has nothing to fall back on, so it also requires a picked region (state,
            // city and district all non-null).
            if (!edName.getText().toString().equals("")&&!edTel.getText().toString().equals("")&&state!=null&&city!=null&&district!=null&&!edAddress.getText().toString().equals("")) {
                loadDialog.show();
                shopAction.getAddAddress(uid, edName.getText().toString(), edTel.getText().toString(), state, city, district, edAddress.getText().toString(), is_default, new ShopAction.AddAddressListener() {
                    @Override
                    public void AddAddressListener(AddAddressInfo mAddAddressInfo) {
                        // The add reply is handled like the edit reply: dismiss the dialog, show
                        // the message, and refresh and finish only on code 200.
                        loadDialog.dismiss();
                        if (mAddAddressInfo == null) return;
                        ToastUtil.showToastOnce(ManageAddressActivity.this, mAddAddressInfo.getMessage());
                        if (mAddAddressInfo.getCode()==200) {
                            EventBus.getDefault().post(new upDataEvent("address"));
                            finish();
                        }
                    }
                });
            }else {
                ToastUtil.showToastOnce(this,"请填写完整信息");
            }
        }
    }

    //点击选择地址
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int StateOptions, int CityOptions, int DistrictOptions, View v) {
                // The three indexes walk the parallel lists: the choice (0, 1, 2) reads
                // StateItems[0], then CityItems[0][1], then DistrictItems[0][1][2]. For a city
                // without areas, index 0 yields the empty placeholder, so district becomes "".
                String text = StateItems.get(StateOptions).getPickerViewText() + "   " +
                        CityItems.get(StateOptions).get(CityOptions) + "   " +
                        DistrictItems.get(StateOptions).get(CityOptions).get(DistrictOptions);
                state = StateItems.get(StateOptions).getPickerViewText();
                city = CityItems.get(StateOptions).get(CityOptions);
                district = DistrictItems.get(StateOptions).get(CityOptions).get(DistrictOptions);
                region.setText(text);
            }
        }).setTitleText("选择地点")
                .setSubCalSize(14)
                .setTitleBgColor(Color.parseColor("#111111"))
                .setTitleSize(18)
                .setSubmitColor(Color.parseColor("#f7f7f7"))
                .setCancelColor(Color.parseColor("#f7f7f7"))
                .setTitleColor(Color.parseColor("#f7f7f7"))
                .setTextColorCenter(Color.parseColor("#666666"))//选中文本的颜色
                .setTextColorOut(Color.parseColor("#999999"))//未选中文本的颜色
                .setDividerColor(Color.parseColor("#999999"))//滚轮分割线的颜色
                .setBackgroundId(Color.parseColor("#333333"))//非滚轮区域背景色
                .setContentTextSize(24)
                .build();

        // The nesting of the three lists must match here, or the picker's linked wheels would
        // index past a shorter list.
        pvOptions.setPicker(StateItems, CityItems, DistrictItems);//三级选择器

        new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        });

        // A new picker is built and shown on every tap of the region row, using the lists loaded
        // once in initJsonData.
        pvOptions.show();


    }


    //解析省市地区数据
    private void initJsonData() {//解析数据

        // The province data is read once, from the assets file, when the screen is initialised.
        String JsonData = JsonFileReader.getJson(this, "province_data.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        StateItems = jsonBean;

        // For each province, this builds its list of city names and, per city, its list of area
        // names, then appends both at the same index as the province in StateItems.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A single "" keeps the third level non-empty, so every city offers at least
                    // one selectable district.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            CityItems.add(CityList);

            /**
             * 添加地区数据
             */
            DistrictItems.add(Province_AreaList);
        }
    }

    /**
     * Each element of the JSON array is converted to a JsonBean with Gson. Any exception stops the
     * loop, and the beans collected so far are returned; an unreadable file yields an empty list
     * and therefore an empty picker.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    @OnClick({R.id.choice_adress, R.id.img_default})
    public void onViewClicked(View view) {
        // Both the region row and the default icon arrive here, through the annotation and the
        // generated binder alike, and are told apart by id.
        switch (view.getId()) {
            case R.id.choice_adress:
                // The soft keyboard is hidden before the picker opens, since one of the text
                // fields may still hold focus.
                closeKeyboard();
                showPickerView();
                break;
            case R.id.img_default:
                // Tapping the icon flips the flag between "0" and "1" and swaps the icon to match;
                // any other value is left unchanged.
                if (is_default.equals("0")) {
                    is_default = "1";
                    imgDefault.setImageResource(R.mipmap.address_default);
                } else if (is_default.equals("1")) {
                    is_default = "0";
                    imgDefault.setImageResource(R.mipmap.address_undefault);
                }
                break;
        }
    }

    private void closeKeyboard() {
        View view = getWindow().peekDecorView();
        // peekDecorView returns null until the window's decor view exists, and in that case
        // nothing is hidden.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
