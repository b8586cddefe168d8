/*
 * Holds the fill-in state for an order before it is placed: status code and message, then a data
 * block with one address, a list of goods lines, a total price and a score. Each line has seller,
 * goods name, attribute text, sku_id, a quantity, price, postage and sku_num. All of these,
 * including quantities and money, are strings. Parse them with Integer.parseInt or BigDecimal
 * before adding; "2" + "3" as strings gives "23", not 5.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class OrderFillInfo {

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
         * A single address that includes address_id, so the chosen address can be sent back by id
         * rather than by its text.
         */
        private AddressBean address;
        private List<ListBean> list;
        /**
         * The total is whatever the server sent; nothing here recomputes it from the lines.
         */
        private String total_price;
        private String score;

        public AddressBean getAddress() {
            return address;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getScore() {
            return score;
        }

        public static class AddressBean {

            private String address_id;
            private String name;
            private String province;
            private String city;
            private String county;
            private String address;

            public String getAddress_id() {
                return address_id;
            }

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

        /**
         * num and sku_num are separate fields, so do not assume they hold the same value.
         */
        public static class ListBean {

            private String seller_name;
            private String goods_name;
            private String attrval;
            /**
             * The SKU id is a String and identifies the exact item variant of this line.
             */
            private String sku_id;
            private String num;
            private String goods_price;
            private String goods_postage;
            private String sku_num;

            public String getSeller_name() {
                return seller_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getAttrval() {
                return attrval;
            }

            public String getSku_id() {
                return sku_id;
            }

            public String getNum() {
                return num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_postage() {
                return goods_postage;
            }

            public String getSku_num() {
                return sku_num;
            }
        }
    }
}
