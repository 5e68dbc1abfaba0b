/*
 * Models a profile summary reply whose DataBean holds id, nickname, avatar, tel, mobile, the
 * counts user_release, user_follow and user_fans, and user_money. Every value is a String, counts
 * and money included, so display code can show them directly, but arithmetic needs parsing and a
 * null check.
 */
package com.belvavia.xiyan.bean;

public class MineCenterInfo {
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
        private String user_release;
        private String user_follow;
        private String user_fans;
        /**
         * tel and mobile are separate fields, and nothing here relates one to the other.
         */
        private String tel;
        private String id;
        private String nickname;
        private String mobile;
        private String user_money;
        private String avatar;

        public String getUser_release() {
            return user_release;
        }

        public String getUser_follow() {
            return user_follow;
        }

        public String getUser_fans() {
            return user_fans;
        }

        public String getTel() {
            return tel;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
