/*
 * Holds one home-screen response as a tree of read-only objects: a status code and message at the
 * top, a head holding a count, and a data block with two lists, one of picture entries and one of
 * goods entries. Nothing in these classes assigns a field, so every value is whatever the object
 * was filled with from outside. Anything absent stays at its Java default, 0 for ints and null for
 * strings and lists.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class HomeShopInfo {

    private int code;
    private String message;
    private HeadBean head;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The count here is an int, so a missing value reads as 0 rather than null, unlike the String
     * counts in the other list responses of this package.
     */
    public static class HeadBean {

        private int count;

        public int getCount() {
            return count;
        }
    }

    public static class DataBean {

        /**
         * Each getter returns the stored list itself, not a copy, so a caller that edits it
         * changes what every other holder of this object sees.
         */
        private List<PlugListBean> plug_list;
        private List<GoodsListBean> goods_list;

        public List<PlugListBean> getPlug_list() {
            return plug_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Three strings per entry: two picture fields and a goods id that can be used to look up
         * the goods it refers to.
         */
        public static class PlugListBean {

            private String plug_ad_pic;
            private String goods_id;
            private String plug_ad_picdetail;

            public String getPlug_ad_pic() {
                return plug_ad_pic;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getPlug_ad_picdetail() {
                return plug_ad_picdetail;
            }
        }

        /**
         * Same four fields as SearchListInfo.DataBean.GoodsListBean, but a separate type, so one
         * cannot be passed where the other is expected.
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
    }
}
