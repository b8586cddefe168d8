/*
 * Holds a code, a message and one DataBean with two lists: head, of HeadBean entries, and
 * res_rely, of ResRelyBean entries. Both entry types carry uid, c_id, the member's headpic and
 * nickname, c_content, times, like_num and like_status, and ResRelyBean adds to_nickname. Unlike
 * the other models here, like_num and like_status have setters, so code can change an entry's like
 * count and status in place and redraw it without fetching the list again.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class CheckALLCommentIfo {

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
         * head is a List here, not the single-count object called head in other models; each
         * element is a HeadBean entry.
         */
        private List<HeadBean> head;
        private List<ResRelyBean> res_rely;

        public List<HeadBean> getHead() {
            return head;
        }

        public List<ResRelyBean> getRes_rely() {
            return res_rely;
        }

        public static class HeadBean {

            private String uid;
            private String c_id;
            private String member_list_headpic;
            private String member_list_nickname;
            private String c_content;
            private String times;
            /**
             * like_num is text; to raise it, parse, add and write back, e.g. "4" becomes "5"
             * through setLike_num(String.valueOf(4 + 1)).
             */
            private String like_num;
            private String like_status;

            public String getUid() {
                return uid;
            }

            public String getC_id() {
                return c_id;
            }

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

            public String getLike_num() {
                return like_num;
            }

            /**
             * Changes only this in-memory copy; nothing here sends the change anywhere.
             */
            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public String getLike_status() {
                return like_status;
            }

            /**
             * like_status and like_num are set separately, so change both together to keep them in
             * step.
             */
            public void setLike_status(String like_status) {
                this.like_status = like_status;
            }
        }

        public static class ResRelyBean {

            private String uid;
            private String c_id;
            private String member_list_headpic;
            private String member_list_nickname;
            /**
             * The one field ResRelyBean has that HeadBean lacks.
             */
            private String to_nickname;
            private String c_content;
            private String times;
            private String like_num;
            private String like_status;

            public String getUid() {
                return uid;
            }

            public String getC_id() {
                return c_id;
            }

            public String getMember_list_headpic() {
                return member_list_headpic;
            }

            public String getMember_list_nickname() {
                return member_list_nickname;
            }

            public String getTo_nickname() {
                return to_nickname;
            }

            public String getC_content() {
                return c_content;
            }

            public String getTimes() {
                return times;
            }

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public String getLike_status() {
                return like_status;
            }

            /**
             * Same rule as in HeadBean: like_status is a String, so compare it with equals.
             */
            public void setLike_status(String like_status) {
                this.like_status = like_status;
            }
        }
    }
}
