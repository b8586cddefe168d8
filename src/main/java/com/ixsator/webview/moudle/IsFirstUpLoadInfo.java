/*
 * Carries a status code, message and one data object of four plain strings, a title and three
 * further texts, with no nesting or lists below it.
 */
package com.ixsator.webview.moudle;

public class IsFirstUpLoadInfo {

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
     * Any of the four strings may be null when the response left it out, so check each before
     * showing it.
     */
    public static class DataBean {

        private String title;
        private String one;
        private String two;
        private String three;

        public String getTitle() {
            return title;
        }

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        public String getThree() {
            return three;
        }
    }
}
