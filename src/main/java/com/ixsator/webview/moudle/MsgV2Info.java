/*
 * Holds a status code, message and one data object with a version code, an update URL and a
 * content text, all stored as strings.
 */
package com.ixsator.webview.moudle;

public class MsgV2Info {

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

        /**
         * A String, so compare versions only after parsing: as strings, "10".compareTo("9") is
         * negative and 10 would look older than 9.
         */
        private String VersionCode;
        private String UpdateURL;
        private String content;

        public String getVersionCode() {
            return VersionCode;
        }

        public String getUpdateURL() {
            return UpdateURL;
        }

        public String getContent() {
            return content;
        }
    }
}
