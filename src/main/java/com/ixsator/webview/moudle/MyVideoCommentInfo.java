/*
 * Holds one page of comments: status code and message, a head with the total count as a String,
 * and a list of entries. Each entry has picture, nickname, content, time and two ids, t_id and
 * c_id, so a comment can be matched both to its own id and to the item it sits under.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class MyVideoCommentInfo {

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

    /**
     * Count is a String; guard against null or empty before parsing it to page the list.
     */
    public static class HeadBean {

        private String count;

        public String getCount() {
            return count;
        }
    }

    /**
     * Fields match the outer part of MessageReplyMeInfo.DataBean except that c_id replaces uid and
     * there is no nested object, so the two types cannot be swapped.
     */
    public static class DataBean {

        private String member_list_headpic;
        private String member_list_nickname;
        private String c_content;
        private String times;
        private String t_id;
        private String c_id;

        public String getMember_list_headpic() {
            return member_list_headpic;
        }

        public String getMember_list_nickname() {
            return member_list_nickname;
        }

        public String getC_content() {
            return c_content;
        }

        public String getTimes() {
            return times;
        }

        public String getT_id() {
            return t_id;
        }

        public String getC_id() {
            return c_id;
        }
    }
}
