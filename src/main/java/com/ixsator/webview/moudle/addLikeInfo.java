/*
 * Reply with a code and a data object holding a message and a status string. The message is read
 * from data, not from the top level.
 */
package com.ixsator.webview.moudle;

public class addLikeInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }
}
