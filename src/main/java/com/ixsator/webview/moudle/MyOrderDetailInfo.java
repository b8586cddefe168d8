/*
 * Holds one buyer-side order: a status code and message, then a data block with the overall order
 * status and price, a list of line entries and one shipping address. Each entry in orderinfo
 * repeats its own order_status next to the one at data level, so the two can differ per line.
 * Every money, time and count value arrives as a String. Parse prices with BigDecimal rather than
 * double: adding "0.10" and "0.20" as doubles gives 0.30000000000000004. Nothing here checks that
 * the per-line totals add up to order_price.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class MyOrderDetailInfo {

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

        private String order_status;
        private String order_price;
        /**
         * A list, unlike SellerOrderDetailInfo, where orderinfo is a single object; it may be null
         * or empty, so guard before reading index 0.
         */
        private List<OrderinfoBean> orderinfo;
        private AddressBean address;

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_price() {
            return order_price;
        }

        public List<OrderinfoBean> getOrderinfo() {
            return orderinfo;
        }

        public AddressBean getAddress() {
            return address;
        }

        /**
         * Seventeen string fields per line; the time fields for payment, sending, return and
         * cancel are simply null or empty until the server fills them.
         */
        public static class OrderinfoBean {

            private String id;
            private String goods_logo;
            private String seller_name;
            private String order_status;
            private String createtime;
            private String paytime;
            private String tracking_number;
            private String sendtime;
            private String returntime;
            private String canceltime;
            private String score_price;
            /**
             * total_price sits next to unit_price, postage and score_price, but no code here
             * derives one from the others; use the value as given.
             */
            private String total_price;
            private String goods_name;
            private String attrval;
            private String unit_price;
            private String postage;
            /**
             * The order number is a String, so long values are not cut off the way they would be
             * if stored in an int.
             */
            private String order_number;

            public String getId() {
                return id;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getPaytime() {
                return paytime;
            }

            public String getTracking_number() {
                return tracking_number;
            }

            public String getSendtime() {
                return sendtime;
            }

            public String getReturntime() {
                return returntime;
            }

            public String getCanceltime() {
                return canceltime;
            }

            public String getScore_price() {
                return score_price;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getAttrval() {
                return attrval;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getPostage() {
                return postage;
            }

            public String getOrder_number() {
                return order_number;
            }
        }

        /**
         * Name and region only; this address has no tel or street field, unlike the seller-side
         * and fill-in versions.
         */
        public static class AddressBean {

            private String name;
            private String province;
            private String city;
            private String county;

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }
        }
    }
}
