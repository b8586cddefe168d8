/*
 * Status code plus data as a bare String; no message field here.
 */
package com.ixsator.webview.moudle;

public class MyDeleteCommentInfo {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
