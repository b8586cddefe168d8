/*
 * Models a record list: a code and message, then data with a total amount string and a list of
 * entries. Each entry has create time, order price, rate, fee and due amount strings.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class HistoryrecordInfo {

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
         * total_amount is stored as given; nothing here sums the list, so it is not checked
         * against the entries.
         */
        private String total_amount;
        private List<ListBean> list;

        public String getTotal_amount() {
            return total_amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * All five values are Strings, so any arithmetic or date handling on them needs
             * parsing first.
             */
            private String createtime;
            private String order_price;
            private String order_rate;
            private String fee_amount;
            private String due_amount;

            public String getCreatetime() {
                return createtime;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getOrder_rate() {
                return order_rate;
            }

            public String getFee_amount() {
                return fee_amount;
            }

            public String getDue_amount() {
                return due_amount;
            }
        }
    }
}
