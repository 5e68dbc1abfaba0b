/*
 * Reply whose data carries only is_collect, kept as a string, so a caller checks it by comparing
 * text rather than reading a boolean.
 */
package com.belvavia.xiyan.bean;

public class CollectAddInfo {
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
        private String is_collect;

        public String getIs_collect() {
            return is_collect;
        }
    }
}
