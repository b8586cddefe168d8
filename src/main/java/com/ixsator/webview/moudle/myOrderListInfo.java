/*
 * Reply listing orders, each a DataBean with quantity, postage, price and status strings plus a
 * list of item rows. Each row repeats an order id and status. It also adds goods name, logo,
 * attribute value, quantity and seller name.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class myOrderListInfo {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String num;
        private String postage;
        private String order_price;
        /**
         * The order-level status and each row's status are separate fields, and this class does
         * not keep them in step.
         */
        private String order_status;
        /**
         * Null when the order has no rows in the reply, so iterate only after checking.
         */
        private List<ListBean> list;

        public String getNum() {
            return num;
        }

        public String getPostage() {
            return postage;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_status() {
            return order_status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Each row carries both order_id and id as separate strings.
             */
            private String order_id;
            private String id;
            private String order_status;
            private String goods_logo;
            private String goods_name;
            private String attrval;
            /**
             * The row quantity is separate from the order-level num.
             */
            private String num;
            private String seller_name;

            public String getOrder_id() {
                return order_id;
            }

            public String getId() {
                return id;
            }

            public String getOrder_status() {
                return order_status;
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

            public String getSeller_name() {
                return seller_name;
            }
        }
    }
}
