/*
 * Static string helpers that split a dotted version string at its second dot and mask part of a
 * phone number.
 */
package com.ixsator.webview.utils;

/**
 * 截取字符串工具类
 */

public class StringReplaceUtils {
    /**
     * 用于截取第二个.的前面字符串，赋给VersionCode
     * 如：假设原字符串是“10.0.6”
     *则VersionCode为：10.0
     *
     */
    public static Double toVersionCode(String s){
        // For "10.0.6" the first dot is at index 2 and the second at index 4, so "10.0" is kept
        // and parsed as 10.0.
        s=s.substring(0,s.indexOf(".",s.indexOf(".")+1));
        Double d=Double.valueOf(s);
        return d;
    }
    /**
     * 用于截取第二个.的后面字符串,赋给SmallVersion
     * 如：假设原字符串是“10.0.6”
     * 则SmallVersion为：6
     *
     */
    public static int toSmallVersion(String s){
        // Keeps everything after the second dot, so "10.0.6" gives "6" and then 6.
        s=s.substring(s.indexOf(".",s.indexOf(".")+1)+1,s.length());
        int smallversion=Integer.valueOf(s);

        return smallversion;
    }

    /**
     * 安全隐私界面手机号码加****显示
     * @param phone 用户账号(注册手机)
     * @return 加*字符串
     */
    public static StringBuilder replacePhoneNumber(String phone) {
        // 将第4到第7位替换为****
        StringBuilder relaceStr = new StringBuilder(phone);
        // Indices 3 to 6 become four asterisks, so "0123456789" gives "012****789".
        relaceStr.replace(3, 7, "****");
        return relaceStr;
    }
}
