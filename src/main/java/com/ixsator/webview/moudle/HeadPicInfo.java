/*
 * Holds a code and message, with data wrapping a single head_pic string; getData() returns null
 * when no data was set, so guard before calling getHead_pic().
 */
package com.ixsator.webview.moudle;

public class HeadPicInfo {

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

        private String head_pic;

        public String getHead_pic() {
            return head_pic;
        }
    }
}
