/*
 * Status code plus data with one msg string; there is no top-level message, so any text shown
 * comes from data.msg.
 */
package com.ixsator.webview.moudle;

public class NickNameInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * getData may be null, so guard before calling getMsg.
     */
    public static class DataBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
