/*
 * Models a reply whose DataBean holds title, content and create_time. message is stored but has no
 * getter, so outside code can read only code and data.
 */
package com.belvavia.xiyan.bean;

public class SystemMsgDetailInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String create_time;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }
    }
}
