/*
 * Holds a code, message and a list of DataBean options, each pairing a sku_id with its attrval
 * text, goods_price and sku_num, all as strings.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class AttrListInfo {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String sku_id;
        private String attrval;
        /**
         * Price and count are both text; parse them before doing sums.
         */
        private String goods_price;
        private String sku_num;

        public String getSku_id() {
            return sku_id;
        }

        public String getAttrval() {
            return attrval;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getSku_num() {
            return sku_num;
        }
    }
}
