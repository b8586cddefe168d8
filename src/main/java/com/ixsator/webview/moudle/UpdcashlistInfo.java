/*
 * Reply whose DataBean carries an apply id and a total amount, both as strings.
 */
package com.ixsator.webview.moudle;

public class UpdcashlistInfo {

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

        private String applyid;
        /**
         * The amount is a string; parse it before arithmetic, and expect null if it is absent.
         */
        private String total_amount;

        public String getApplyid() {
            return applyid;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
