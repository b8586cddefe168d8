/*
 * Status code, message and data holding one picture URL string. If data or pic_url is null, there
 * is no URL to load, so check both.
 */
package com.ixsator.webview.moudle;

public class PicloadInfo {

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

        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }
    }
}
