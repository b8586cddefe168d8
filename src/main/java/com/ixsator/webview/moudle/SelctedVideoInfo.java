/*
 * Holds one video's detail page: status code and message, then data with the video URL, cover
 * picture, title, category name, time and content. It also holds a like status, like, share and
 * comment counts, and a list of related entries. Every value here is a String, including the
 * counts and the like status. Incrementing a like count after a tap means parsing it first; "9" +
 * 1 as string concatenation gives "91", not 10.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class SelctedVideoInfo {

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

        private String video_url;
        private String litpic;
        private String title;
        private String catename;
        private String times;
        private String content;
        /**
         * like_status is text, not a boolean; compare it with the exact string the server uses for
         * liked.
         */
        private String like_status;
        /**
         * Counts are strings; if the server sends a formatted value rather than digits,
         * Integer.parseInt fails with NumberFormatException, so catch it.
         */
        private String like_num;
        private String share_num;
        private String comment_count;
        /**
         * Related entries may be null when absent; treat null like an empty list before binding.
         */
        private List<RelevantBean> relevant;

        public String getVideo_url() {
            return video_url;
        }

        public String getLitpic() {
            return litpic;
        }

        public String getTitle() {
            return title;
        }

        public String getCatename() {
            return catename;
        }

        public String getTimes() {
            return times;
        }

        public String getContent() {
            return content;
        }

        public String getLike_status() {
            return like_status;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getShare_num() {
            return share_num;
        }

        public String getComment_count() {
            return comment_count;
        }

        public List<RelevantBean> getRelevant() {
            return relevant;
        }

        /**
         * Same five fields as SearchListInfo.DataBean.NewsListBean; n_id opens the related entry.
         */
        public static class RelevantBean {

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
