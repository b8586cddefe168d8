/*
 * Reply that nests a list of news items four levels deep: data, then month_list, then an inner
 * object with a count and a list, then the items themselves. Reaching the items takes
 * getData().getMonth_list().getList().getList(). Every step can return null when its part is
 * missing.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class VideoMonthlistInfo {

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

        private MonthListBean month_list;

        public MonthListBean getMonth_list() {
            return month_list;
        }

        public static class MonthListBean {

            /**
             * Two levels both have a member called list. This one holds the ListBeanX object, and
             * that object's own list holds the ListBean items.
             */
            private ListBeanX list;

            public ListBeanX getList() {
                return list;
            }

            public static class ListBeanX {

                private String count;
                private List<ListBean> list;

                public String getCount() {
                    return count;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {

                    /**
                     * Each item has a title, a class name, a time string, an image string and an
                     * id, all as strings.
                     */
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
        }
    }
}
