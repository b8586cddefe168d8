/*
 * Supplies one section of a sectioned RecyclerView: a header with a result count, then one row per
 * news entry and per goods entry of the first search result. setData copies the list in and asks
 * the shared adapter to redraw, after which the adapter asks this section for its count, holders
 * and bindings. Every item row carries both a news block and a goods block, and the type string
 * decides the order: with "1" news come first, with "2" goods come first. Tapping a news row opens
 * a details screen with its id, and tapping a goods row opens the goods details screen.
 */
package com.ixsator.webview.ui.usedcar.section;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.R;
import com.ixsator.webview.moudle.SearchListInfo;
import com.ixsator.webview.ui.selected.SelectedDetailsActivity;
import com.ixsator.webview.ui.shopping.GoodsDetailActivity;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;
import com.ixsator.webview.view.sectioned.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class CarSonSection extends StatelessSection
{
    /**
     * Shared adapter that holds this section; setData notifies it, so a data change redraws every
     * section it holds, not only this one.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    /**
     * Private copy of the caller's list; only element 0 is read, and its news and goods lists
     * supply every row.
     */
    private List<SearchListInfo.DataBean> goodsList = new ArrayList<>();
    /**
     * Used to load placeholder drawables and to start the detail activities from click handlers.
     */
    private Context context;
    /**
     * Compared with "1" and "2" when binding items, so it must be non-null; any other value leaves
     * item rows unbound.
     */
    private String type;

    /**
     * Hands the base section two layouts, one for the header and one for each item, so the two
     * holder classes below must match the ids in those layouts.
     */
    public CarSonSection(Context context, SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter,String type){
        super(R.layout.item_car_top,R.layout.fragment_selected_item);
        this.context = context;
        this.sectionedRecyclerViewAdapter = sectionedRecyclerViewAdapter;
        this.type = type;
    }

    /**
     * Clearing first makes repeated calls replace the rows instead of appending them, and data
     * must be non-null for addAll. The notify comes last so the adapter reads the new list.
     */
    public void setData(List<SearchListInfo.DataBean> data) {
        goodsList.clear();
        goodsList.addAll(data);
        sectionedRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentItemsTotal() {
        // Only goodsList.get(0) is read, and without it there are no items. For example, 3 news and
        // 2 goods give 5 items.
        return goodsList.isEmpty() ? 0 : goodsList.get(0).getNews_list().size() + goodsList.get(0).getGoods_list().size();
    }

    /**
     * Every item gets a holder with both the news and the goods views, because a recycled row may
     * show either kind.
     */
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new HomeViewHolderWeek(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes the news and goods lists directly, so it counts from this section's
        // first item, not from the top of the whole list.
        final HomeViewHolderWeek itemHolder = (HomeViewHolderWeek)holder;

        // Type "1" puts news first. With 3 news and 2 goods, positions 0 to 2 bind news 0 to 2,
        // and positions 3 and 4 bind goods 0 and 1 (position minus the 3 news).
        if (type.equals("1")){
            if (position < goodsList.get(0).getNews_list().size()) {
                // Both containers are set on every bind because a recycled holder may still show
                // the other kind; dropping either call could leave the wrong block visible.
                itemHolder.rl_to.setVisibility(View.VISIBLE);
                itemHolder.ll_to.setVisibility(View.GONE);

                itemHolder.textTitle.setText(goodsList.get(0).getNews_list().get(position).getNews_title());

                // The secondary line joins the category name and the time with a slash.
                itemHolder.textDown.setText(
                        goodsList.get(0).getNews_list().get(position).getClassname() + "/" +
                                goodsList.get(0).getNews_list().get(position).getTimes());

                GlideUtils.get(context).
                        getImage(goodsList.get(0).getNews_list().get(position).getNews_img(), context.getResources().getDrawable(R.mipmap.zhanwei),
                                itemHolder.img, R.anim.fade_in);

                // The id is taken at bind time, so a tap sends the id of the entry that was shown
                // when the row was bound.
                final String id = goodsList.get(0).getNews_list().get(position).getN_id();
                // Only taps on img_alph open SelectedDetailsActivity; setOnClickListener replaces
                // any listener left by an earlier bind of this holder.
                itemHolder.img_alph.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CarSonSection.this.context,SelectedDetailsActivity.class);
                        intent.putExtra("videoId",id);
                        CarSonSection.this.context.startActivity(intent);
                    }
                });

            }else {
                // Goods branch: the goods index is position minus the number of news entries.
                itemHolder.rl_to.setVisibility(View.GONE);
                itemHolder.ll_to.setVisibility(View.VISIBLE);

                GlideUtils.get(context).
                        getImage(goodsList.get(0).getGoods_list().get(position-goodsList.get(0).getNews_list().size()).getGoods_logo(), context.getResources().getDrawable(R.mipmap.zhanwei),
                                itemHolder.img_body, R.anim.fade_in);

                itemHolder.text_name.setText(
                        goodsList.get(0).getGoods_list().get(position-goodsList.get(0).getNews_list().size()).getGoods_name()
                );

                itemHolder.text_price.setText("¥ " +
                                goodsList.get(0).getGoods_list().get(position-goodsList.get(0).getNews_list().size()).getGoods_price()
                );

                // Unlike the news branch, the goods id is read from goodsList when tapped, using
                // the position captured at bind, so it comes from the list as it stands at click
                // time.
                itemHolder.ll_to.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("goods_id",goodsList.get(0).getGoods_list().get(
                                position-goodsList.get(0).getNews_list().size()
                        ).getGoods_id());
                        intent.setClass(CarSonSection.this.context,GoodsDetailActivity.class);
                        CarSonSection.this.context.startActivity(intent);
                    }
                });
            }

        }else if (type.equals("2")){

            // Type "2" reverses the order. With 3 news and 2 goods, positions 0 and 1 bind goods 0
            // and 1, and positions 2 to 4 bind news 0 to 2 (position minus the 2 goods).
            if (position < goodsList.get(0).getGoods_list().size()) {
                itemHolder.rl_to.setVisibility(View.GONE);
                itemHolder.ll_to.setVisibility(View.VISIBLE);

                GlideUtils.get(context).
                        getImage(goodsList.get(0).getGoods_list().get(position).getGoods_logo(), context.getResources().getDrawable(R.mipmap.zhanwei),
                                itemHolder.img_body, R.anim.fade_in);

                itemHolder.text_name.setText(
                        goodsList.get(0).getGoods_list().get(position).getGoods_name()
                );

                itemHolder.text_price.setText("¥ " +
                                goodsList.get(0).getGoods_list().get(position).getGoods_price()
                );
                // A tap on the goods block starts GoodsDetailActivity with the goods_id extra,
                // looked up at click time.
                itemHolder.ll_to.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("goods_id",goodsList.get(0).getGoods_list().get(position).getGoods_id());
                        intent.setClass(CarSonSection.this.context,GoodsDetailActivity.class);
                        CarSonSection.this.context.startActivity(intent);
                    }
                });
            }else {
                // News entries follow the goods and are indexed by position minus the goods count.
                itemHolder.rl_to.setVisibility(View.VISIBLE);
                itemHolder.ll_to.setVisibility(View.GONE);

                itemHolder.textTitle.setText(goodsList.get(0).getNews_list().get(position-goodsList.get(0).getGoods_list().size()).getNews_title());

                itemHolder.textDown.setText(
                        goodsList.get(0).getNews_list().get(position-goodsList.get(0).getGoods_list().size()).getClassname() + "/" +
                                goodsList.get(0).getNews_list().get(position-goodsList.get(0).getGoods_list().size()).getTimes()
                        );

                GlideUtils.get(context).
                        getImage(goodsList.get(0).getNews_list().get(position-goodsList.get(0).getGoods_list().size()).getNews_img(), context.getResources().getDrawable(R.mipmap.zhanwei),
                                itemHolder.img, R.anim.fade_in);

                // Taken at bind time, as in the type "1" branch.
                final String id = goodsList.get(0).getNews_list().get(position-goodsList.get(0).getGoods_list().size()).getN_id();
                itemHolder.img_alph.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CarSonSection.this.context,SelectedDetailsActivity.class);
                        intent.putExtra("videoId",id);
                        CarSonSection.this.context.startActivity(intent);
                    }
                });

            }

        }
    }



    /**
     * The header gets its own holder, separate from the item holder.
     */
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HomeViewHolderWeekHead(view);
    }

    /**
     * The header text is the news count plus the goods count, added before the suffix because Java
     * evaluates + from left to right, so 3 news and 2 goods show 5 followed by the suffix. It
     * reads goodsList.get(0), so setData must have supplied at least one element.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {


        HomeViewHolderWeekHead itemHolder = (HomeViewHolderWeekHead)holder;
        itemHolder.text_top.setText(goodsList.get(0).getNews_list().size() + goodsList.get(0).getGoods_list().size() + "个相关视频与商品");
    }

    /**
     * Item holder filled by its ViewBinder; the fields stay non-private because the binder assigns
     * them directly. The first group serves the news block and the second the goods block.
     */
    public static class HomeViewHolderWeek extends RecyclerView.ViewHolder {

        /**
         * 相关视频
         */
        @Bind(R.id.imageView2)
        public ImageView img;
        @Bind(R.id.img_alph)
        public ImageView img_alph;
        @Bind(R.id.test_ttf)
        public TextView textTitle;
        @Bind(R.id.textView)
        public TextView textDown;
        @Bind(R.id.rl_to)
        public RelativeLayout rl_to;


        /**
         * 商品
         */
        @Bind(R.id.img_body)
        ImageView img_body;
        @Bind(R.id.text_name)
        TextView text_name;
        @Bind(R.id.text_price)
        TextView text_price;
        @Bind(R.id.ll_to)
        LinearLayout ll_to;

        HomeViewHolderWeek(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindItemViewHolder first runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder with a single text view for the result count.
     */
    static class HomeViewHolderWeekHead extends RecyclerView.ViewHolder {
        @Bind(R.id.text_top)
        public TextView text_top;

        HomeViewHolderWeekHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
