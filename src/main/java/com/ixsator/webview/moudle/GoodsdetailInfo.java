/*
 * Models a detail response whose data has a status and five sections. These are picture urls,
 * basic info, comments with nested replies, a titled list of goods, and a titled detail section
 * with image-text items plus parameter and instruction strings. The sections nest two or three
 * levels deep and are reached through getters only. A caller walks down, e.g.
 * getData().getComment_list().getList().get(0).getReplylist(), and checks for null at each step,
 * because unset members stay null.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class GoodsdetailInfo {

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
     * Each section is its own nested type; the element types carry different suffixes, ListBean
     * through ListBeanXXXX, so each simple name is unique in this file.
     */
    public static class DataBean {

        /**
         * status is a String and is not interpreted anywhere in this class.
         */
        private String status;
        private PicsListBean pics_list;
        private InfoListBean info_list;
        private CommentListBean comment_list;
        private GoodsListBean goods_list;
        private DetailListBean detail_list;

        public String getStatus() {
            return status;
        }

        public PicsListBean getPics_list() {
            return pics_list;
        }

        public InfoListBean getInfo_list() {
            return info_list;
        }

        public CommentListBean getComment_list() {
            return comment_list;
        }

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public DetailListBean getDetail_list() {
            return detail_list;
        }

        /**
         * Wraps a list of picture entries, each holding only a pics_url string.
         */
        public static class PicsListBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String pics_url;

                public String getPics_url() {
                    return pics_url;
                }
            }
        }

        /**
         * Info entries carry name, introduce and price strings; price is text, so parse it before
         * calculating.
         */
        public static class InfoListBean {

            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {

                private String goods_name;
                private String goods_introduce;
                private String goods_price;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_introduce() {
                    return goods_introduce;
                }

                public String getGoods_price() {
                    return goods_price;
                }
            }
        }

        /**
         * Comments section; each entry keeps author, content, time, seller id, uid, comment id and
         * its own reply list.
         */
        public static class CommentListBean {

            private List<ListBeanXX> list;

            public List<ListBeanXX> getList() {
                return list;
            }

            public static class ListBeanXX {

                private String member_list_headpic;
                private String member_list_nickname;
                private String c_content;
                private String times;
                private String sellerid;
                private String uid;
                private String c_id;
                /**
                 * Replies sit inside each comment rather than in one flat list, so showing all
                 * replies means iterating per comment.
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

                /**
                 * One reply naming both its own nickname and the nickname it answers, plus content
                 * and uid.
                 */
                public static class ReplylistBean {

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

        /**
         * A titled list of goods entries with logo, name, price and id strings.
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

            /**
             * Has the same fields as ListBeanXXX in HomeFindInfo, yet the two types are unrelated,
             * so values must be copied between them.
             */
            public static class ListBeanXXX {

                private String goods_logo;
                private String goods_name;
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
         * Unlike the other sections, list here is one ListBeanXXXX object, not a List, so there is
         * no index to walk.
         */
        public static class DetailListBean {

            private String title;
            private ListBeanXXXX list;

            public String getTitle() {
                return title;
            }

            public ListBeanXXXX getList() {
                return list;
            }

            /**
             * Holds a list of image-text items plus parameter_detail and goods_instructions as
             * single strings.
             */
            public static class ListBeanXXXX {

                private List<ImgtextListBean> imgtext_list;
                private String parameter_detail;
                private String goods_instructions;

                public List<ImgtextListBean> getImgtext_list() {
                    return imgtext_list;
                }

                public String getParameter_detail() {
                    return parameter_detail;
                }

                public String getGoods_instructions() {
                    return goods_instructions;
                }

                /**
                 * Each item pairs a picture url with its introduce text; either may be null if
                 * unset.
                 */
                public static class ImgtextListBean {

                    private String pics_url;
                    private String introduce;

                    public String getPics_url() {
                        return pics_url;
                    }

                    public String getIntroduce() {
                        return introduce;
                    }
                }
            }
        }
    }
}
