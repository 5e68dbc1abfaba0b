/*
 * Models a list reply whose data is itself a List of DataBean, each with user_name, avatar,
 * new_content, time, is_read, is_auth and chat_id. Unlike the paged beans it has no page number,
 * so the whole list arrives in one object.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class MsgCenterListInfo {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_name;
        private String new_content;
        private String time;
        /**
         * is_read is a String flag, so callers compare its text rather than test a boolean.
         */
        private String is_read;
        private String is_auth;
        private String avatar;
        private String chat_id;

        public String getUser_name() {
            return user_name;
        }

        public String getNew_content() {
            return new_content;
        }

        public String getTime() {
            return time;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getChat_id() {
            return chat_id;
        }
    }
}
