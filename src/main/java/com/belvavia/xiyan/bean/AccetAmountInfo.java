/*
 * Reply whose data object carries balance as a float and has_bank, frozen and recharge_count as
 * strings.
 */
package com.belvavia.xiyan.bean;

public class AccetAmountInfo {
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
        /**
         * balance is the only parsed number; frozen and recharge_count must be parsed before
         * arithmetic, and a float cannot hold every decimal amount exactly.
         */
        private float balance;
        private String has_bank;
        private String frozen;
        private String recharge_count;

        public float getBalance() {
            return balance;
        }

        public String getHas_bank() {
            return has_bank;
        }

        public String getFrozen() {
            return frozen;
        }

        public String getRecharge_count() {
            return recharge_count;
        }
    }
}
