/*
 * Carries a code and message string, each returned as stored by its getter.
 */
package com.ixsator.webview.moudle;

public class EdAddressInfo {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
