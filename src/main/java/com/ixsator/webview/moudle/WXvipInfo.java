/*
 * Reply carrying payment request parameters one level down, at getData().getDatas(). The
 * parameters are an app id, a partner id, a prepay id, a nonce string, a timestamp and a sign, all
 * as strings.
 */
package com.ixsator.webview.moudle;

public class WXvipInfo {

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
         * Null when the data object lacks datas, so guard both getData() and getDatas().
         */
        private DatasBean datas;

        public DatasBean getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * The timestamp is held as text, so no parsing or time zone conversion happens here.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
