/*
 * Holds a code, a message and a single DataBean with two titled sections: info_list, whose
 * ListBean rows carry cp_id, plug_ad_pic, plug_ad_picdetail, title, introduce and price; and
 * carport_list, whose ListBeanX rows carry carport_url, carport_name and carport_id. Each section
 * pairs its own title with its own row list, and the two row types are separate classes because
 * their fields differ.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class CarIndexInfo {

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
         * Null until filled, so check both sections before reading their title or list.
         */
        private InfoListBean info_list;
        private CarportListBean carport_list;

        public InfoListBean getInfo_list() {
            return info_list;
        }

        public CarportListBean getCarport_list() {
            return carport_list;
        }

        public static class InfoListBean {

            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String cp_id;
                private String plug_ad_pic;
                private String title;
                private String introduce;
                /**
                 * price is kept as a String, so parse it before any arithmetic or numeric sort.
                 */
                private String price;
                private String plug_ad_picdetail;

                public String getCp_id() {
                    return cp_id;
                }

                public String getPlug_ad_pic() {
                    return plug_ad_pic;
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

                public String getPlug_ad_picdetail() {
                    return plug_ad_picdetail;
                }
            }
        }

        public static class CarportListBean {

            private String title;
            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * Rows of carport_list; unlike ListBean they carry no price, introduce or pictures
             * beyond carport_url.
             */
            public static class ListBeanX {

                private String carport_url;
                private String carport_name;
                private String carport_id;

                public String getCarport_url() {
                    return carport_url;
                }

                public String getCarport_name() {
                    return carport_name;
                }

                public String getCarport_id() {
                    return carport_id;
                }
            }
        }
    }
}
