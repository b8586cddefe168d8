/*
 * Holds a refund list: status code, message and a list of entries, with no head or count, so the
 * only count available is the list's own size. Each entry has a logo, name, attribute text,
 * quantity, postage, total price and a prompt string.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class RefundlistInfo {

    private int code;
    private String message;
    /**
     * May be null rather than empty; check before calling size() or iterating.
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

        private String goods_logo;
        private String goods_name;
        private String attrval;
        private String num;
        private String postage;
        /**
         * total_price and postage are separate strings; nothing here adds one to the other.
         */
        private String total_price;
        private String prompt;

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getAttrval() {
            return attrval;
        }

        public String getNum() {
            return num;
        }

        public String getPostage() {
            return postage;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPrompt() {
            return prompt;
        }
    }
}
