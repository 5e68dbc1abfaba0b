/*
 * Models a reply with code and message whose data is a bare Object, so callers must check its
 * runtime type before casting.
 */
package com.belvavia.xiyan.bean;

public class OrderReadInfo {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
