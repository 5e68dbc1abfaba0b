/*
 * Reply with a status code, a message and a data object holding one content string; with no
 * setters or constructor, only reflection-based parsing fills the fields.
 */
package com.belvavia.xiyan.bean;

public class AboutInfo {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
