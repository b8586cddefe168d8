/*
 * Reply for a video menu listing. Its DataBean holds a count, a title and a list of menu entries,
 * each with a name, an image string and an id.
 */
package com.ixsator.webview.moudle;

import java.util.List;

public class VideoCategoryInfo {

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
         * The count is a string and is not derived from the list, so the two are read
         * independently.
         */
        private String count;
        private String title;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String menu_name;
            private String menu_img;
            /**
             * The id is a string, so compare it with equals, not ==.
             */
            private String id;

            public String getMenu_name() {
                return menu_name;
            }

            public String getMenu_img() {
                return menu_img;
            }

            public String getId() {
                return id;
            }
        }
    }
}
