/*
 * Models a single-object reply: code, message and a DataBean with one user's tel, address, sign,
 * user_name, auth_type, is_collect and avatar, all Strings. Nothing in the class assigns them, so
 * getters for unfilled fields return 0 or null.
 */
package com.belvavia.xiyan.bean;

public class IssueCardInfo {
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
        private String tel;
        private String address;
        private String sign;
        private String user_name;
        private String auth_type;
        /**
         * is_collect is a String, not a boolean, so callers compare its text rather than test it
         * directly.
         */
        private String is_collect;
        private String avatar;

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getSign() {
            return sign;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
