/*
 * Login reply whose DataBean gives a user id, a user token and a head picture string.
 */
package com.ixsator.webview.moudle;

public class ThreeLoginInfo {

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
         * All three are strings. The data object is null when absent, so check it before reading
         * the token.
         */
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
