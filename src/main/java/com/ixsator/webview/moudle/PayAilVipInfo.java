/*
 * Status code, message and data as one plain String, not an object.
 */
package com.ixsator.webview.moudle;

public class PayAilVipInfo {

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
