/*
 * Models one page of entries: data wraps the entry list and an integer page_num, and each entry
 * carries type, info, money, create_time and change, all as strings with getters only.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class AccetDescListInfo {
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
        private List<ListBean> list;
        private int page_num;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage_num() {
            return page_num;
        }

        /**
         * One entry; money and change stay text, so sorting them as strings goes wrong, e.g. the
         * text 10 sorts before 9.
         */
        public static class ListBean {
            private String type;
            private String info;
            private String money;
            private String create_time;
            private String change;

            public String getType() {
                return type;
            }

            public String getInfo() {
                return info;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getChange() {
                return change;
            }
        }
    }
}
