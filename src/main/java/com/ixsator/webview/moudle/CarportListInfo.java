/*
 * Holds a code, a message, head.count and one DataBean, not a list, whose title heads a carlist of
 * rows with pic_url, title, introduce and price.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class CarportListInfo {

    private int code;
    private String message;
    private HeadBean head;
    /**
     * data is a single object here, unlike the list-typed data in CarListInfo; rows are read
     * through getData().getCarlist().
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    public static class HeadBean {

        /**
         * count is a String, null until filled.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }

    public static class DataBean {

        private String title;
        private List<CarlistBean> carlist;

        public String getTitle() {
            return title;
        }

        public List<CarlistBean> getCarlist() {
            return carlist;
        }

        public static class CarlistBean {

            private String pic_url;
            private String title;
            private String introduce;
            /**
             * price is text, not a number.
             */
            private String price;

            public String getPic_url() {
                return pic_url;
            }

            public String getTitle() {
                return title;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
