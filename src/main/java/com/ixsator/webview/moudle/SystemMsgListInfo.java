/*
 * Reply for a list of system messages. Besides code and message, it has a head object with a count
 * and a data list. Each row in the list holds time, title, content and type strings.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class SystemMsgListInfo {

    private int code;
    private String message;
    /**
     * The count is a string kept apart from the data list; parse it before comparing it with
     * getData().size().
     */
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

        private String createtime;
        private String title;
        private String content;
        private String type;

        public String getCreatetime() {
            return createtime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
