/*
 * Defines code and message with no accessors, and a DataBean that has no fields of its own but
 * nests ListBean. ListBean carries content, usernme, created_at, address, avatar and user_status
 * as Strings.
 */
package com.belvavia.xiyan.bean;

public class PageShowViPInfo {
    private int code;
    private String message;

    public static class DataBean {
        public static class ListBean {
            private String content;
            /**
             * The field is spelled usernme and its getter follows that spelling, so any mapping by
             * name must match it exactly.
             */
            private String usernme;
            private String created_at;
            private String address;
            private String avatar;
            private String user_status;

            public String getContent() {
                return content;
            }

            public String getUsernme() {
                return usernme;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAddress() {
                return address;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUser_status() {
                return user_status;
            }
        }
    }
}
