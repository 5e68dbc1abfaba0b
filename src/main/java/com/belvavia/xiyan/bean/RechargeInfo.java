/*
 * Models a reply whose DataBean carries one order_num String, which stays null unless the object
 * was filled by reflection.
 */
package com.belvavia.xiyan.bean;

public class RechargeInfo {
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
        private String order_num;

        public String getOrder_num() {
            return order_num;
        }
    }
}
