package com.belvavia.xiyan.bean;

public class NoticeInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
