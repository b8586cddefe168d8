/*
 * Holds one order as seen from the seller side: status code and message, then data with a single
 * orderinfo object and one address. Unlike MyOrderDetailInfo, orderinfo here is one object, not a
 * list, so each response describes one line with its own status, times, number, goods, quantity,
 * total, postage and remark. The address carries a tel field that the buyer-side address does not.
 * Every value is a String, so money must be parsed, preferably with BigDecimal; in double, 0.1 +
 * 0.2 gives 0.30000000000000004.
 */
package com.ixsator.webview.moudle;

public class SellerOrderDetailInfo {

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
         * A single object; if it is null, no order line can be shown, so check it before reading
         * any field.
         */
        private OrderinfoBean orderinfo;
        private AddressBean address;

        public OrderinfoBean getOrderinfo() {
            return orderinfo;
        }

        public AddressBean getAddress() {
            return address;
        }

        /**
         * Time fields such as paytime, sendtime and returntime stay null or empty until that step
         * has happened, so check each before formatting it as a date.
         */
        public static class OrderinfoBean {

            private String order_status;
            private String createtime;
            private String paytime;
            private String sendtime;
            private String returntime;
            private String order_number;
            private String goods_logo;
            private String goods_name;
            private String attrval;
            private String num;
            /**
             * total is named differently from total_price in MyOrderDetailInfo; read the field
             * that matches this class.
             */
            private String total;
            private String postage;
            /**
             * The remark is free text; it may be null or empty and is shown as given.
             */
            private String remark;

            public String getOrder_status() {
                return order_status;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getPaytime() {
                return paytime;
            }

            public String getSendtime() {
                return sendtime;
            }

            public String getReturntime() {
                return returntime;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getAttrval() {
                return attrval;
            }

            public String getNum() {
                return num;
            }

            public String getTotal() {
                return total;
            }

            public String getPostage() {
                return postage;
            }

            public String getRemark() {
                return remark;
            }
        }

        /**
         * Includes tel besides name and region; there is no street line here.
         */
        public static class AddressBean {

            private String name;
            private String tel;
            private String province;
            private String city;
            private String county;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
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
