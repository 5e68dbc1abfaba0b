/*
 * Models a reply whose DataBean holds a discription and a time, both Strings. The field and its
 * getter use the spelling discription, so any mapping by name must use it too.
 */
package com.belvavia.xiyan.bean;

public class SystemNoticeInfo {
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
        private String discription;
        private String time;

        public String getDiscription() {
            return discription;
        }

        public String getTime() {
            return time;
        }
    }
}
