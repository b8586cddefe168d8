/*
 * Models a response whose data holds five sections: an ad picture list, titled brand and topic
 * category lists, a titled goods list, and a titled section with content, an image and news-style
 * entries. Each section is a separate nested type read through getters only. A caller descends,
 * e.g. getData().getGoods_list().getList(), and checks for null at each level, since unset members
 * stay null.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class HomeFindInfo {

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
         * The DataBean fields are independent; one section being null says nothing about the
         * others.
         */
        private PlugListBean plug_list;
        private BrandCateListBean brand_cate_list;
        private TopicCateListBean topic_cate_list;
        private GoodsListBean goods_list;
        private CheyinListBean cheyin_list;

        public PlugListBean getPlug_list() {
            return plug_list;
        }

        public BrandCateListBean getBrand_cate_list() {
            return brand_cate_list;
        }

        public TopicCateListBean getTopic_cate_list() {
            return topic_cate_list;
        }

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public CheyinListBean getCheyin_list() {
            return cheyin_list;
        }

        /**
         * The only section with no title field, just the list.
         */
        public static class PlugListBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Each ad entry has two strings, a picture and a picdetail value, both returned as
             * stored.
             */
            public static class ListBean {

                private String plug_ad_pic;
                private String plug_ad_picdetail;

                public String getPlug_ad_pic() {
                    return plug_ad_pic;
                }

                public String getPlug_ad_picdetail() {
                    return plug_ad_picdetail;
                }
            }
        }

        public static class BrandCateListBean {

            /**
             * title and list are separate fields; nothing ties one to the other, so a title can
             * come with an empty or null list.
             */
            private String title;
            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * Brand entries hold name, image and id strings, the same fields as ListBeanXX below,
             * yet the two are distinct types, so one method cannot take both without copying or a
             * shared interface.
             */
            public static class ListBeanX {

                private String menu_name;
                private String menu_img;
                private String id;

                public String getMenu_name() {
                    return menu_name;
                }

                public String getMenu_img() {
                    return menu_img;
                }

                /**
                 * id is a String even if it holds digits, so compare it with equals, not ==.
                 */
                public String getId() {
                    return id;
                }
            }
        }

        public static class TopicCateListBean {

            private String title;
            private List<ListBeanXX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            public static class ListBeanXX {

                /**
                 * Nothing links this type to ListBeanX, so adding a field to one leaves the other
                 * unchanged.
                 */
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

        /**
         * Titled goods list; its entries carry logo, name, price and id strings.
         */
        public static class GoodsListBean {

            private String title;
            private List<ListBeanXXX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanXXX> getList() {
                return list;
            }

            public static class ListBeanXXX {

                private String goods_logo;
                private String goods_name;
                /**
                 * Price is a String, so "100" sorts before "20" unless it is parsed first.
                 */
                private String goods_price;
                private String goods_id;

                public String getGoods_logo() {
                    return goods_logo;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_id() {
                    return goods_id;
                }
            }
        }

        /**
         * The only section with its own content text and menu_img in addition to title and list.
         */
        public static class CheyinListBean {

            private String title;
            private String content;
            private String menu_img;
            private List<ListBeanXXXX> list;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getMenu_img() {
                return menu_img;
            }

            public List<ListBeanXXXX> getList() {
                return list;
            }

            public static class ListBeanXXXX {

                /**
                 * A news-style entry with title, class name, times, image and n_id, all strings;
                 * times stays as text, so no date parsing happens here.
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
