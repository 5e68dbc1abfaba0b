/*
 * Models a login reply whose DataBean holds a token String and an int is_auth flag.
 */
package com.belvavia.xiyan.bean;

public class LoginInfo {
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
        private String token;
        /**
         * is_auth is an int, so a value that was never filled reads as 0.
         */
        private int is_auth;

        public String getToken() {
            return token;
        }

        public int getIs_auth() {
            return is_auth;
        }
    }
}
