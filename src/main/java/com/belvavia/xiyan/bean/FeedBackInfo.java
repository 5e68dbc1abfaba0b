/*
 * Unlike the code and message replies here, this one names its fields status and msg; data holds
 * one info string.
 */
package com.belvavia.xiyan.bean;

public class FeedBackInfo {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
