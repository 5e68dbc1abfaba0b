/*
 * Models one page of company entries: data holds the entry list and two integers, page and
 * page_num, and each entry carries nine string fields, from company and mobile to id and uid, with
 * getters only.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class CompanyInfo {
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
        /**
         * Both page and page_num arrive as ints, so paging needs no parsing, unlike the string
         * fields of each entry.
         */
        private int page;
        private int page_num;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPage_num() {
            return page_num;
        }

        public static class ListBean {
            private String company;
            private String mobile;
            private String des;
            private String address;
            /**
             * index is a string, so ordering entries by it compares text: the text 10 sorts before
             * 9 unless parsed first.
             */
            private String index;
            private String auth_type;
            private String avatar;
            private String id;
            private String uid;

            public String getCompany() {
                return company;
            }

            public String getMobile() {
                return mobile;
            }

            public String getDes() {
                return des;
            }

            public String getAddress() {
                return address;
            }

            public String getIndex() {
                return index;
            }

            public String getAuth_type() {
                return auth_type;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
