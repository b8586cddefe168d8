/*
 * Reply for a shop front page: a code, a message and a DataBean holding two lists. One list holds
 * promoted pictures, each tied to a goods id; the other holds category id and name pairs. All
 * values are strings and are read through getters only.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class ShopFirstInfo {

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
         * Each list may be null on its own, independently of the other.
         */
        private List<PlugListBean> plug_list;
        private List<CateListBean> cate_list;

        public List<PlugListBean> getPlug_list() {
            return plug_list;
        }

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        public static class PlugListBean {

            /**
             * The two picture strings belong to the same entry, and goods_id links that entry to a
             * product.
             */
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

        public static class CateListBean {

            private String cate_id;
            private String cate_name;

            public String getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }
        }
    }
}
