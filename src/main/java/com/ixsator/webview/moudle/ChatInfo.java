/*
 * Holds a code, a message, head.count as text and a data list of rows, each with createtime, uid,
 * member_list_headpic and content.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class ChatInfo {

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

    public static class DataBean {

        /**
         * createtime is kept as the text it arrives in.
         */
        private String createtime;
        /**
         * uid is a String; compare it with equals to tell one uid's rows from another's.
         */
        private String uid;
        private String member_list_headpic;
        private String content;

        public String getCreatetime() {
            return createtime;
        }

        public String getUid() {
            return uid;
        }

        public String getMember_list_headpic() {
            return member_list_headpic;
        }

        public String getContent() {
            return content;
        }
    }
}
