/*
 * Holds one user's profile: a status code and message, and a data object with id, score, nickname,
 * origin, picture, membership flag and expiry, phone and email, all as strings. Both classes
 * implement Serializable, so the profile can be written out or passed between screens as one
 * object.
 */
package com.ixsator.webview.moudle;

import java.io.Serializable;

public class MyFragnmentInfo implements Serializable {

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

    /**
     * Serializable is needed here too, since the outer class holds this type in a field; no
     * serialVersionUID is declared, so Java derives one from the class shape, and adding or
     * removing a field makes old serialized copies unreadable.
     */
    public static class DataBean implements Serializable {

        private String uid;
        private String score;
        private String nickname;
        private String from;
        private String headpic;
        /**
         * A String, not a boolean; check its text against the values the server sends rather than
         * treating it as true or false.
         */
        private String is_vip;
        private String vip_expiretime;
        private String phone;
        private String email;

        public String getUid() {
            return uid;
        }

        public String getScore() {
            return score;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFrom() {
            return from;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getVip_expiretime() {
            return vip_expiretime;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
