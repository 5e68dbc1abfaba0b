/*
 * Models an order reply whose DataBean holds a set of String parameters: url, appid, noncestr,
 * packages, partnerid, sign, sub_appid, sub_mch_id, prepayid, timestamp and payment. Nothing here
 * combines, checks or converts them.
 */
package com.belvavia.xiyan.bean;

public class MakePayOrderInfo {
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
        private String url;
        private String appid;
        private String noncestr;
        /**
         * The field cannot be named package because that is a Java keyword, so any mapping by
         * field name must use packages.
         */
        private String packages;
        private String partnerid;
        private String sign;
        private String sub_appid;
        private String sub_mch_id;
        private String prepayid;
        /**
         * timestamp is text, so converting it to a number is left to the caller.
         */
        private String timestamp;
        private String payment;

        public String getUrl() {
            return url;
        }

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackages() {
            return packages;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getSign() {
            return sign;
        }

        public String getSub_appid() {
            return sub_appid;
        }

        public String getSub_mch_id() {
            return sub_mch_id;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPayment() {
            return payment;
        }
    }
}
