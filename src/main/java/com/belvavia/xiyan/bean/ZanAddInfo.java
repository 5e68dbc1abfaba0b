/*
 * Response holder with a numeric code, a message and a nested DataBean of three strings: num_zan,
 * num_cai and is_zan. There are only getters, so values arrive through reflective filling such as
 * Gson's, and a field missing from the input reads as null or 0.
 */
package com.belvavia.xiyan.bean;

public class ZanAddInfo {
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
        private String num_zan;
        private String num_cai;
        private String is_zan;

        public String getNum_zan() {
            return num_zan;
        }

        public String getNum_cai() {
            return num_cai;
        }

        public String getIs_zan() {
            return is_zan;
        }
    }
}
