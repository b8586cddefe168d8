/*
 * Reply whose data is a single string rather than a nested object; it is null when absent.
 */
package com.ixsator.webview.moudle;

public class ZhiFuBaoInfo {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
