/*
 * Reply with a code and a data object. Its message is read through getData().getMessage().
 */
package com.ixsator.webview.moudle;

public class guanzhuInfo {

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

        public String getMessage() {
            return message;
        }
    }
}
