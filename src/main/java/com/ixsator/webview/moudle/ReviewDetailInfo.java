/*
 * Holds one review item's detail: status code and message, and a data object with status, picture
 * URL, title, creation time and reason, all strings. The reason comes back as its own field next
 * to status, so the screen can show both.
 */
package com.ixsator.webview.moudle;

public class ReviewDetailInfo {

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
         * This status is a String, not a number; compare it by its text.
         */
        private String status;
        private String picurl;
        private String issue_title;
        private String createtime;
        private String reason;

        public String getStatus() {
            return status;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getIssue_title() {
            return issue_title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getReason() {
            return reason;
        }
    }
}
