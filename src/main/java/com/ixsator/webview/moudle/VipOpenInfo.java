/*
 * Reply for a membership page. Its DataBean holds the member's own info and a list of membership
 * plans. The member info has a VIP flag, head picture, nickname and expiry string. Each plan has
 * an id, title, introduction and price.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class VipOpenInfo {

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

        private MemberInfoBean memberInfo;
        private List<VipRuleBean> vip_rule;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public List<VipRuleBean> getVip_rule() {
            return vip_rule;
        }

        public static class MemberInfoBean {

            /**
             * The VIP flag is a string, not a boolean, so callers compare its text.
             */
            private String is_vip;
            private String headpic;
            private String nickname;
            /**
             * The expiry time is kept as an unparsed string.
             */
            private String vip_expiretime;

            public String getIs_vip() {
                return is_vip;
            }

            public String getHeadpic() {
                return headpic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getVip_expiretime() {
                return vip_expiretime;
            }
        }

        public static class VipRuleBean {

            private String rule_id;
            private String title;
            private String introduce;
            /**
             * The price is a string and must be parsed before any arithmetic or comparison.
             */
            private String price;

            public String getRule_id() {
                return rule_id;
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
        }
    }
}
