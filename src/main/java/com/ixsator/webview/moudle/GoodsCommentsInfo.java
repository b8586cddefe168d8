/*
 * Describes a page of comments: a code and message, a head holding a count, and a list of entries.
 * Each entry has author headpic and nickname, content, time, uid, comment id, and a nested goods
 * name and id. All members are read-only through getters and filled by reflection.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class GoodsCommentsInfo {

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
         * Count is a String; parse it before comparing it with data.size(), which nothing here
         * keeps in step.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }

    public static class DataBean {

        private String member_list_headpic;
        private String member_list_nickname;
        private String times;
        private String c_content;
        private String uid;
        private String comment_id;
        /**
         * A single goods object per entry, not a list; it is null if never set, so check it before
         * reading name or id.
         */
        private GoodsListBean goods_list;

        public String getMember_list_headpic() {
            return member_list_headpic;
        }

        public String getMember_list_nickname() {
            return member_list_nickname;
        }

        public String getTimes() {
            return times;
        }

        public String getC_content() {
            return c_content;
        }

        public String getUid() {
            return uid;
        }

        public String getComment_id() {
            return comment_id;
        }

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private String goods_name;
            private String goods_id;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
