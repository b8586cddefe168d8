/*
 * Holds one page of review items: status code and message, a head with the total count, and a list
 * of entries with picture, title, creation time, status and issue id. Every field except code is a
 * String.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class ReviewInfo {

    private int code;
    private String message;
    private HeadBean head;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HeadBean getHead() {
        return head;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class HeadBean {

        private String count;

        public String getCount() {
            return count;
        }
    }

    /**
     * issue_id is the value to pass on when opening the matching ReviewDetailInfo; status is held
     * as text, as it is there.
     */
    public static class DataBean {

        private String picurl;
        private String issue_title;
        private String createtime;
        private String status;
        private String issue_id;

        public String getPicurl() {
            return picurl;
        }

        public String getIssue_title() {
            return issue_title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus() {
            return status;
        }

        public String getIssue_id() {
            return issue_id;
        }
    }
}
