/*
 * Models a reply whose DataBean holds two int flags, has and is_auth, and an InfoBean with company
 * contact and address strings. Only InfoBean implements Serializable, so it alone can travel as a
 * Serializable Intent or Bundle extra; the outer classes cannot.
 */
package com.belvavia.xiyan.bean;

import java.io.Serializable;

public class HasDirectoryInfo {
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
        private InfoBean info;
        /**
         * has and is_auth are ints, so a value that was never filled reads as 0.
         */
        private int has;
        private int is_auth;

        public InfoBean getInfo() {
            return info;
        }

        public int getHas() {
            return has;
        }

        public int getIs_auth() {
            return is_auth;
        }

        /**
         * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
         * removing fields changes that id and breaks reading copies serialized earlier.
         */
        public static class InfoBean implements Serializable {
            private String company;
            private String mobile;
            private String des;
            private String address;
            private String province;
            private String city;
            private String area;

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
