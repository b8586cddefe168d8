/*
 * Address list screen. onCreate registers with EventBus, reads the uid, sets up the swipeable list
 * and loads addresses. The last reply with data is kept in info, whose data list every row handler
 * indexes by row position. Deleting an address reloads the list. Editing and adding both open
 * ManageAddressActivity, with myType "1" or "0" and the whole info attached. An EventBus message
 * "address" also triggers a reload, and the registration from onCreate is undone in onDestroy.
 */
package com.ixsator.webview.ui.shopping;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.AddressListInfo;
import com.ixsator.webview.moudle.DelAddressInfo;
import com.ixsator.webview.moudle.EdAddressInfo;
import com.ixsator.webview.ui.shopping.section.AddressAdapter;
import com.ixsator.webview.utils.CarRemoveRecyclerView;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.OnItemClickListener;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址: lists the addresses; a row is picked as the default (the order form reads the default
 * address) or edited; swiping shows delete; "新增" adds one.
 */
public class AddressListActivity extends BaseActivity {

    private ShopAction shopAction;
    private AddressAdapter adapter;
    /**
     * Null until the first reply with data arrives. The row handlers read from it, so its list
     * must match the adapter's rows position for position.
     */
    private AddressListInfo info;
    private LoadingDialog loadDialog;
    /**
     * Read once when the screen is created; every list load uses this value.
     */
    private String uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        showToolbar();
        setToolbarTitle("收货地址");
        setToolbarRightText("新增");
        // Paired with unregister in onDestroy. Until then, upDataUI receives events on the main
        // thread.
        EventBus.getDefault().register(this);
        shopAction = dataManger.getShopAction();
        loadDialog = LoadingDialog.showDialog(this);
        uid = PreferencesManager.getInstance(this).get("uid");
        adapter = new AddressAdapter(this);
        CarRemoveRecyclerView recyclerView = (CarRemoveRecyclerView) findViewById(R.id.address_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                new AlertDialog.Builder(AddressListActivity.this)
                        .setItems(new String[]{"设为默认", "编辑"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // Indexes info.getData() by the tapped row's position, which
                                    // assumes the adapter shows this same list in the same order.
                                    setDefault(info.getData().get(position));
                                } else {
                                    // myType "1" opens the manager on the address at this position
                                    // and passes along its current default flag.
                                    openManage("1", position, info.getData().get(position).getIs_default());
                                }
                            }
                        }).show();
            }

            @Override
            public void onDeleteClick(int position) {
                loadDialog.show();
                // Deletes by address_id, then reloads the whole list after any non-null reply,
                // whatever its code.
                shopAction.getDelAddress(info.getData().get(position).getAddress_id(), new ShopAction.DelAddressListener() {
                    @Override
                    public void DelAddressListener(DelAddressInfo mDelAddressInfo) {
                        loadDialog.dismiss();
                        // A null reply only hides the dialog and leaves the list unchanged.
                        if (mDelAddressInfo == null) return;
                        ToastUtil.showToastOnce(AddressListActivity.this, mDelAddressInfo.getMessage());
                        loadData();
                    }
                });
            }
        });
        loadData();
    }

    private void loadData() {
        // Only a reply with data replaces info and the adapter's rows; a failed load keeps the old
        // ones.
        shopAction.getAddressList(uid, new ShopAction.AddressListListener() {
            @Override
            public void AddressListListener(AddressListInfo mAddressListInfo) {
                if (mAddressListInfo != null && mAddressListInfo.getData() != null) {
                    info = mAddressListInfo;
                    adapter.addShopCartData(info.getData());
                }
            }
        });
    }

    /** Sends the address back unchanged but for is_default, as ManageAddressActivity does. */
    private void setDefault(AddressListInfo.DataBean address) {
        loadDialog.show();
        // Every field is copied from the row as it is, and only the is_default argument is forced
        // to "1".
        shopAction.getedAddress(address.getAddress_id(), address.getName(), address.getTel(), address.getProvince(),
                address.getCity(), address.getCounty(), address.getAddress(), "1", new ShopAction.edAddressListener() {
                    @Override
                    public void edAddressListener(EdAddressInfo mEdAddressInfo) {
                        loadDialog.dismiss();
                        if (mEdAddressInfo == null) return;
                        ToastUtil.showToastOnce(AddressListActivity.this, mEdAddressInfo.getMessage());
                        // Code 200 closes this screen. Any other code leaves it open after the
                        // message toast.
                        if (mEdAddressInfo.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }

    private void openManage(String myType, int position, String isDefault) {
        Intent intent = new Intent(this, ManageAddressActivity.class);
        intent.putExtra("myType", myType);
        // The whole info travels with the intent, and the position is sent as a String rather than
        // an int.
        intent.putExtra("info", info);
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("is_default", isDefault);
        startActivity(intent);
    }

    @Override
    protected void onToolbarRightButtonClicked(View v) {
        // The first address becomes the default.
        boolean none = info == null || info.getData().isEmpty();
        // For example, with no addresses yet info is null or empty, so is_default is "1"; with two
        // saved addresses it is "0". The position extra is still filled, with 0.
        openManage("0", 0, none ? "1" : "0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        // Other messages arriving on the same event type are ignored here.
        if ("address".equals(messageEvent.getMessage())) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to this closed screen.
        EventBus.getDefault().unregister(this);
    }
}
