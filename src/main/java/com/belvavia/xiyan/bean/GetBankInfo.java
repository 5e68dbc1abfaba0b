/*
 * Holds a reply made of an int code, a message and a DataBean. DataBean carries mobile, money and
 * cash_percent as Strings, plus a nested BankBean with card, card_name and name. Nothing in these
 * classes assigns a field, so each getter returns 0 or null unless the object was filled by
 * reflection.
 */
package com.belvavia.xiyan.bean;

public class GetBankInfo {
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
        private BankBean bank;
        private String mobile;
        /**
         * money is a String, so callers must parse it before doing any arithmetic.
         */
        private String money;
        private String cash_percent;

        public BankBean getBank() {
            return bank;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getCash_percent() {
            return cash_percent;
        }

        public static class BankBean {
            private String card;
            private String card_name;
            private String name;

            public String getCard() {
                return card;
            }

            public String getCard_name() {
                return card_name;
            }

            public String getName() {
                return name;
            }
        }
    }
}
