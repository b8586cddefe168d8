/*
 * Models a nested response with a code and message on top, then a data block. The data block holds
 * a title string, a counted list of news-style entries and a list of head menu entries. Every
 * field is private and read through getters only, so values arrive by reflection and are never
 * changed through the class's own methods.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class ClassifcationInfo {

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

    /**
     * Groups the three payload parts; any part that was never set stays null, so callers check
     * each getter before descending.
     */
    public static class DataBean {

        private String title_list;
        private CateMoreListBean cate_more_list;
        private List<HeadListBean> head_list;

        public String getTitle_list() {
            return title_list;
        }

        public CateMoreListBean getCate_more_list() {
            return cate_more_list;
        }

        public List<HeadListBean> getHead_list() {
            return head_list;
        }

        public static class CateMoreListBean {

            /**
             * The count is kept as a String, so callers parse it before doing arithmetic; nothing
             * here ties it to list.size().
             */
            private String count;
            private List<ListBean> list;

            public String getCount() {
                return count;
            }

            /**
             * Returns the stored list itself, not a copy, so edits made by a caller change this
             * object.
             */
            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String news_title;
                private String classname;
                private String times;
                private String news_img;
                private String n_id;

                public String getNews_title() {
                    return news_title;
                }

                public String getClassname() {
                    return classname;
                }

                public String getTimes() {
                    return times;
                }

                public String getNews_img() {
                    return news_img;
                }

                public String getN_id() {
                    return n_id;
                }
            }
        }

        public static class HeadListBean {

            private String status;
            private String id;
            private String menu_name;
            private String content;
            private String menu_img;

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public String getMenu_name() {
                return menu_name;
            }

            public String getContent() {
                return content;
            }

            public String getMenu_img() {
                return menu_img;
            }
        }
    }
}
