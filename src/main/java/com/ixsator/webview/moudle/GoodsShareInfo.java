/*
 * Holds a code, a message and a data block of four strings, title, content, img and url, all
 * read-only.
 */
package com.ixsator.webview.moudle;

public class GoodsShareInfo {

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

        private String title;
        private String content;
        private String img;
        /**
         * The url is returned exactly as stored; nothing here checks its form or that it is
         * non-null.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
