/*
 * Models a reply whose DataBean carries one String, has_not_read, which callers compare as text
 * and which is null if never filled.
 */
package com.belvavia.xiyan.bean;

public class MsgStatusInfo {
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
        private String has_not_read;

        public String getHas_not_read() {
            return has_not_read;
        }
    }
}
