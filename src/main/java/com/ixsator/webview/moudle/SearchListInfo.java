/*
 * Holds search results split into two lists inside one data block, goods results and news results,
 * with no head or total count. Either list may be null or empty on its own, so a screen showing
 * both must check each separately. Goods entries carry logo, name, price and id; news entries
 * carry title, class name, time, image and n_id, all as strings.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class SearchListInfo {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned as the stored lists themselves, so sorting or filtering them in place changes
         * them for every holder of this object.
         */
        private List<GoodsListBean> goods_list;
        private List<NewsListBean> news_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<NewsListBean> getNews_list() {
            return news_list;
        }

        /**
         * Same fields as HomeShopInfo.DataBean.GoodsListBean, but a separate type, so converting
         * between them means copying field by field.
         */
        public static class GoodsListBean {

            private String goods_logo;
            private String goods_name;
            private String goods_price;
            private String goods_id;

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }

        /**
         * n_id is the key to pass on when opening one news entry; keep it as a String.
         */
        public static class NewsListBean {

            private String news_title;
            private String classname;
            private String times;
            private String news_img;
            private String n_id;

            public String getNews_title() {
                return news_title;
            }

            public String getClassname() {
                return classname;
            }

            public String getTimes() {
                return times;
            }

            public String getNews_img() {
                return news_img;
            }

            public String getN_id() {
                return n_id;
            }
        }
    }
}
