/*
 * Holds a code, a message, a head whose count is text, and data entries, each with the author's
 * headpic and nickname, c_content, times, sellerid, uid, c_id and a nested replylist. Replies
 * carry self_nickname and to_nickname, so each reply names both the sender and the one it answers.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class AllRepInfo {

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

        /**
         * count is text; parse it before comparing it with data.size() or doing sums.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }

    public static class DataBean {

        private String member_list_headpic;
        private String member_list_nickname;
        private String c_content;
        private String times;
        private String sellerid;
        private String uid;
        private String c_id;
        /**
         * Null until set, like every field here, so check it before iterating.
         */
        private List<ReplylistBean> replylist;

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

        public String getSellerid() {
            return sellerid;
        }

        public String getUid() {
            return uid;
        }

        public String getC_id() {
            return c_id;
        }

        public List<ReplylistBean> getReplylist() {
            return replylist;
        }

        public static class ReplylistBean {

            /**
             * self_nickname and to_nickname name the two sides of one reply.
             */
            private String self_nickname;
            private String to_nickname;
            private String c_content;
            private String uid;

            public String getSelf_nickname() {
                return self_nickname;
            }

            public String getTo_nickname() {
                return to_nickname;
            }

            public String getC_content() {
                return c_content;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
