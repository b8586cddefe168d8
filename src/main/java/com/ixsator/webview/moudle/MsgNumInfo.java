/*
 * Carries a status code, message and one data object with an int count and two strings. Both
 * classes implement Serializable, so the whole object can be passed through Java serialization,
 * for example in an Intent extra.
 */
package com.ixsator.webview.moudle;

import java.io.Serializable;

public class MsgNumInfo implements Serializable {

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
     * The nested class must be Serializable too; otherwise serializing the outer object fails with
     * NotSerializableException when it reaches the data field.
     */
    public static class DataBean implements Serializable {

        private int count;
        private String system;
        private String custom;

        public int getCount() {
            return count;
        }

        public String getSystem() {
            return system;
        }

        public String getCustom() {
            return custom;
        }
    }
}
