/*
 * Reply whose data object holds price and type, both strings; a caller comparing or adding prices
 * must parse price first, since nothing here converts it.
 */
package com.belvavia.xiyan.bean;

public class ChoicePowerInfo {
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
        private String price;
        private String type;

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }
    }
}
