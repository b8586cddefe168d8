/*
 * Login reply nested two levels deep. The top has a code, then a data object with a status and a
 * message. Inside that is another data object with a user id, a token and a head picture.
 */
package com.ixsator.webview.moudle;

public class smsLoginInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private String message;
        /**
         * Reached via getData().getData(). The inner type is named DataBeanX because Java does not
         * let a member class share its enclosing class's name.
         */
        private DataBeanX data;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public DataBeanX getData() {
            return data;
        }

        public static class DataBeanX {

            private String uid;
            private String userToken;
            private String member_list_headpic;

            public String getUid() {
                return uid;
            }

            public String getUserToken() {
                return userToken;
            }

            public String getMember_list_headpic() {
                return member_list_headpic;
            }
        }
    }
}
