/*
 * Reply with a code, a message and a data object holding a title and content.
 */
package com.ixsator.webview.moudle;

import java.io.Serializable;

/**
 * Both this class and DataBean implement Serializable, so the whole reply can be written out, for
 * example as an Intent extra. A non-null data field of a non-serializable type would make that
 * fail.
 */
public class checkpwdInfo implements Serializable {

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

    public static class DataBean implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
