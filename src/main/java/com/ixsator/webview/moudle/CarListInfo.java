/*
 * Holds a code, a message, a head with count as text, and data rows, each with sku_id, num,
 * goods_price, goods_logo, seller_name, goods_name and attrval.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class CarListInfo {

    private int code;
    private String message;
    private HeadBean head;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HeadBean getHead() {
        return head;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class HeadBean {

        /**
         * count stays a String and is null until filled.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }

    public static class DataBean {

        private String sku_id;
        /**
         * num and goods_price are Strings; a row total needs both parsed first, e.g. "2" and
         * "9.50" give 19.0.
         */
        private String num;
        private String goods_price;
        private String goods_logo;
        private String seller_name;
        private String goods_name;
        private String attrval;

        public String getSku_id() {
            return sku_id;
        }

        public String getNum() {
            return num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getAttrval() {
            return attrval;
        }
    }
}
