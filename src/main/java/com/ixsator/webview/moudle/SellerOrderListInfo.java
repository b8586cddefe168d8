/*
 * Holds a seller-side order list reply: a status code, a message and a list of per-order rows.
 * Fields have no setters, so they are filled only by code that writes private fields directly,
 * such as reflection-based JSON mapping. Anything absent stays null, and code stays 0.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class SellerOrderListInfo {

    private int code;
    private String message;
    /**
     * Null when the reply carries no list, so callers should check it before iterating.
     */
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

        private String id;
        private String goods_logo;
        private String order_number;
        private String goods_name;
        private String attrval;
        private String createtime;
        /**
         * Quantity, postage and total are strings. A caller doing arithmetic must parse them and
         * handle non-numeric text.
         */
        private String num;
        private String postage;
        private String total;
        private String order_status;

        public String getId() {
            return id;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getAttrval() {
            return attrval;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getNum() {
            return num;
        }

        public String getPostage() {
            return postage;
        }

        public String getTotal() {
            return total;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}
