/*
 * Holds one page of followed entries: status code and message, a head with the total count, and a
 * list of entries with an image, name, description and id. Every field except code is a String.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class MyFollowVideoInfo {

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
     * Count arrives as a String; parse it before comparing it with the list size, and guard
     * against null.
     */
    public static class HeadBean {

        private String count;

        public String getCount() {
            return count;
        }
    }

    /**
     * The id is a String; keep it as text when passing it on, so no leading zeros are lost.
     */
    public static class DataBean {

        private String menu_img;
        private String menu_name;
        private String menu_seo_des;
        private String id;

        public String getMenu_img() {
            return menu_img;
        }

        public String getMenu_name() {
            return menu_name;
        }

        public String getMenu_seo_des() {
            return menu_seo_des;
        }

        public String getId() {
            return id;
        }
    }
}
