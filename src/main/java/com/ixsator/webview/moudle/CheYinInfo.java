/*
 * Holds a code, a message and one DataBean with two parts: cheyin_list, which pairs a count with
 * ListBean rows of news_img, news_title, classname, times and n_id; and head_list, a list of
 * HeadListBean entries that each hold only a menu_img.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class CheYinInfo {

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
         * cheyin_list is an object wrapping count and list, while head_list is a bare List; the
         * shapes differ, so each is read its own way.
         */
        private CheyinListBean cheyin_list;
        private List<HeadListBean> head_list;

        public CheyinListBean getCheyin_list() {
            return cheyin_list;
        }

        public List<HeadListBean> getHead_list() {
            return head_list;
        }

        public static class CheyinListBean {

            /**
             * count sits inside cheyin_list here rather than in a top-level head as in ChatInfo;
             * it is a String.
             */
            private String count;
            private List<ListBean> list;

            public String getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String news_img;
                private String news_title;
                private String classname;
                private String times;
                private String n_id;

                public String getNews_img() {
                    return news_img;
                }

                public String getNews_title() {
                    return news_title;
                }

                public String getClassname() {
                    return classname;
                }

                public String getTimes() {
                    return times;
                }

                public String getN_id() {
                    return n_id;
                }
            }
        }

        public static class HeadListBean {

            private String menu_img;

            public String getMenu_img() {
                return menu_img;
            }
        }
    }
}
