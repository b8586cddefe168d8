/*
 * Models a response whose data holds four titled sections: two lists of news-style entries and two
 * lists of category entries with name, image and id. Every section pairs a title string with a
 * list read through getters only. Unset sections and lists stay null, so callers check them before
 * iterating.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class HomeSelctedInfo {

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
     * Each of the four sections may be null on its own; nothing here requires any of them to be
     * present.
     */
    public static class DataBean {

        private TodayListBean today_list;
        private WeekListBean week_list;
        private BrandCateListBean brand_cate_list;
        private TopicCateListBean topic_cate_list;

        public TodayListBean getToday_list() {
            return today_list;
        }

        public WeekListBean getWeek_list() {
            return week_list;
        }

        public BrandCateListBean getBrand_cate_list() {
            return brand_cate_list;
        }

        public TopicCateListBean getTopic_cate_list() {
            return topic_cate_list;
        }

        public static class TodayListBean {

            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Entries carry title, class name, times, image and n_id strings; ListBeanX below has
             * the same fields but is a separate type.
             */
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

        public static class WeekListBean {

            private String title;
            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * Has identical fields to ListBean above, so a routine handling both needs an adapter
             * or a copy step to accept either.
             */
            public static class ListBeanX {

                private String news_title;
                private String classname;
                /**
                 * times is text as stored; ordering by it needs parsing, since string order
                 * matches time order only for fixed-width formats.
                 */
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

        /**
         * Holds a title and a list of name, image and id entries; the topic section below has the
         * same shape in a different type.
         */
        public static class BrandCateListBean {

            private String title;
            private List<ListBeanXX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            public static class ListBeanXX {

                private String menu_name;
                private String menu_img;
                /**
                 * id is a String, so compare it with equals; == on strings checks identity.
                 */
                private String id;

                public String getMenu_name() {
                    return menu_name;
                }

                public String getMenu_img() {
                    return menu_img;
                }

                public String getId() {
                    return id;
                }
            }
        }

        /**
         * Mirrors the brand section field for field, using ListBeanXXX for its entries.
         */
        public static class TopicCateListBean {

            /**
             * title is returned as stored; nothing checks that it is non-null or non-empty.
             */
            private String title;
            private List<ListBeanXXX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanXXX> getList() {
                return list;
            }

            /**
             * Entries match ListBeanXX exactly; changing one type does not change the other.
             */
            public static class ListBeanXXX {

                private String menu_name;
                private String menu_img;
                private String id;

                public String getMenu_name() {
                    return menu_name;
                }

                public String getMenu_img() {
                    return menu_img;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
