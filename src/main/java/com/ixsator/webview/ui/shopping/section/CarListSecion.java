/*
 * Shows shopping-cart items as one section of a sectioned RecyclerView, one row per entry in
 * carList. setData replaces the items and getSelected installs the selection map, and each is
 * followed by a full adapter refresh. onBindItemViewHolder then draws the goods image, seller,
 * name, price line and attribute text, plus the checked or unchecked icons taken from that map.
 * The selection map is static, so every CarListSecion instance reads the same map.
 */
package com.ixsator.webview.ui.shopping.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.ShopAction;
import com.ixsator.webview.moudle.CarListInfo;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarListSecion extends StatelessSection {
    private Context context;
    private List<CarListInfo.DataBean> carList = new ArrayList<>();
    /**
     * Keyed by row position; it must hold an entry for each position before rows bind, since a
     * missing key unboxes null.
     */
    private static HashMap<Integer, Boolean> isSelected;

    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private ShopAction shopAction;
    private String uid;

    public CarListSecion(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter, ShopAction shopAction, String uid) {
        super(R.layout.car_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.shopAction = shopAction;
        this.uid = uid;
    }

    public void setData(List<CarListInfo.DataBean> data) {
        carList.clear();
        carList.addAll(data);

        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the given map rather than returning one, then redraws so the icons follow the new
     * selection.
     */
    public void getSelected(HashMap<Integer, Boolean> isSelected) {
        CarListSecion.isSelected = isSelected;
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return carList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new CarViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CarViewHolder itemHolder = (CarViewHolder) holder;

        GlideUtils.get(context).getImage(
                carList.get(position).getGoods_logo(),
                context.getResources().getDrawable(
                        R.mipmap.zhanwei),
                itemHolder.img_img, R.anim.fade_in);

        // The top and bottom select icons always mirror the same map entry, car_un when false and
        // car_on when true.
        if (!isSelected.get(position)) {
            itemHolder.img_top_select.setImageResource(R.mipmap.car_un);
            itemHolder.img_down_select.setImageResource(R.mipmap.car_un);
        } else {
            itemHolder.img_top_select.setImageResource(R.mipmap.car_on);
            itemHolder.img_down_select.setImageResource(R.mipmap.car_on);
        }
        itemHolder.text_top_seller_name.setText(carList.get(position).getSeller_name());
        itemHolder.text_goods_name.setText(carList.get(position).getGoods_name());
        // The price line is the price, a unit word and the quantity; for example, price 12.5 with
        // num 2 gives "12.5元 x 2".
        itemHolder.text_goods_price.setText(carList.get(position).getGoods_price() + "元 x " + carList.get(position).getNum());
        itemHolder.text_valname.setText(carList.get(position).getAttrval());
        itemHolder.text_choicenum.setText(carList.get(position).getNum());
    }
}
