/*
 * Holds a code, a message and a list of DataBean entries, each an address with name, tel, address,
 * province, city, county and an is_default flag. Both classes are Serializable, so the whole
 * answer or one entry can be put into an Intent or Bundle.
 */
package com.ixsator.webview.moudle;

import java.io.Serializable;
import java.util.List;

public class AddressListInfo implements Serializable {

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

    public static class DataBean implements Serializable {

        private String address_id;
        private String name;
        private String tel;
        private String address;
        private String province;
        private String city;
        private String county;
        /**
         * is_default is a String, not a boolean, so test it by comparing text.
         */
        private String is_default;

        public String getAddress_id() {
            return address_id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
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

        public String getIs_default() {
            return is_default;
        }
    }
}
