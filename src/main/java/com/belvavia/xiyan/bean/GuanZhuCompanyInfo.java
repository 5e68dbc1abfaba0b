/*
 * Models a paged list reply: code and message, then a DataBean holding a list of ListBean entries
 * and a page_num. Each ListBean describes one user, with user_name, mobile, sign, avatar, uid and
 * auth_type, plus a nested AddressBean of province, city and area. No field is set inside these
 * classes, so values come only from filling by reflection and otherwise stay 0 or null.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class GuanZhuCompanyInfo {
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
         * page_num is a primitive int, so a value that was never filled reads as 0 rather than
         * null.
         */
        private int page_num;

        public List<ListBean> getList() {
            // Returns null when the list was never filled, so callers should check it before
            // iterating.
            return list;
        }

        public int getPage_num() {
            return page_num;
        }

        public static class ListBean {
            private AddressBean address;
            private String auth_type;
            private String user_name;
            private String mobile;
            private String sign;
            private String avatar;
            private String uid;

            public AddressBean getAddress() {
                return address;
            }

            public String getAuth_type() {
                return auth_type;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSign() {
                return sign;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUid() {
                return uid;
            }

            public static class AddressBean {
                private String province;
                private String city;
                private String area;

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getArea() {
                    return area;
                }
            }
        }
    }
}
