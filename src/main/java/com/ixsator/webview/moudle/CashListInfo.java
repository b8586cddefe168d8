/*
 * Holds a code, a message and one DataBean with total_amount as text and a seller_list of rows,
 * each with createtime, cash_num and status strings.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class CashListInfo {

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
         * total_amount is a String; parse it before arithmetic, and keep it apart from the per-row
         * cash_num values.
         */
        private String total_amount;
        private List<SellerListBean> seller_list;

        public String getTotal_amount() {
            return total_amount;
        }

        public List<SellerListBean> getSeller_list() {
            return seller_list;
        }

        public static class SellerListBean {

            private String createtime;
            private String cash_num;
            /**
             * status is a String, so compare it as text.
             */
            private String status;

            public String getCreatetime() {
                return createtime;
            }

            public String getCash_num() {
                return cash_num;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
