/*
 * Models a response whose data splits into a VIP part and a score part, each a small set of
 * display strings. Fields are private with getters only, so nested parts left unset read as null.
 */
package com.ixsator.webview.moudle;

public class DownLoadInfo {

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

        private VipDataBean vip_data;
        private ScoreDataBean score_data;

        public VipDataBean getVip_data() {
            return vip_data;
        }

        public ScoreDataBean getScore_data() {
            return score_data;
        }

        public static class VipDataBean {

            /**
             * is_vip is a String rather than a boolean, so tests on it compare text, not truth
             * values.
             */
            private String is_vip;
            private String title;
            private String content;

            public String getIs_vip() {
                return is_vip;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        public static class ScoreDataBean {

            private String title;
            private String content1;
            private String content2;
            /**
             * Also a String flag; compare it with equals, since == on strings checks identity, not
             * content.
             */
            private String is_click;

            public String getTitle() {
                return title;
            }

            public String getContent1() {
                return content1;
            }

            public String getContent2() {
                return content2;
            }

            public String getIs_click() {
                return is_click;
            }
        }
    }
}
