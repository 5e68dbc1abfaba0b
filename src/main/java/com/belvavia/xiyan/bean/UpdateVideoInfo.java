/*
 * Models a reply whose DataBean holds two Strings, url and path; nothing here relates one to the
 * other or checks either.
 */
package com.belvavia.xiyan.bean;

public class UpdateVideoInfo {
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
        private String url;
        private String path;

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }
    }
}
