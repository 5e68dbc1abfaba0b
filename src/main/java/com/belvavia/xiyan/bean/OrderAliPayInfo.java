package com.belvavia.xiyan.bean;

public class OrderAliPayInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
