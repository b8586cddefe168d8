/*
 * Reply for an order confirmation: a code, a message and a DataBean grouping three parts. The
 * parts are one shipping address, one price summary and a list of order lines. Each part is a
 * nested static class, so callers reach values by chaining getters such as
 * getData().getOrder_list().getPay_price(). Any link in that chain may be null.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class SureOrderInfo {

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
         * Despite the list-style name, this is a single address object, not a list.
         */
        private AddressListBean address_list;
        /**
         * Also a single object, holding the score price and pay price strings.
         */
        private OrderListBean order_list;
        /**
         * One entry per order line; each line carries its own order id, seller and remark.
         */
        private List<InfoListBean> info_list;

        public AddressListBean getAddress_list() {
            return address_list;
        }

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public List<InfoListBean> getInfo_list() {
            return info_list;
        }

        public static class AddressListBean {

            /**
             * The address is split into name, province, city, county and the rest. A display
             * string must be joined from these parts.
             */
            private String name;
            private String province;
            private String city;
            private String county;
            private String address;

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

            public String getAddress() {
                return address;
            }
        }

        public static class OrderListBean {

            private String score_price;
            private String pay_price;

            public String getScore_price() {
                return score_price;
            }

            public String getPay_price() {
                return pay_price;
            }
        }

        public static class InfoListBean {

            private String order_id;
            private String seller_name;
            private String goods_name;
            private String attrval;
            private String num;
            /**
             * Unit price, quantity and postage are separate strings. A line total has to be
             * computed by the caller after parsing them.
             */
            private String unit_price;
            private String postage;
            private String remark;

            public String getOrder_id() {
                return order_id;
            }

            public String getSeller_name() {
                return seller_name;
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

            public String getUnit_price() {
                return unit_price;
            }

            public String getPostage() {
                return postage;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
