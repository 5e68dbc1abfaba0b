/*
 * Models a reply whose data is a List of DataBean pairs of name and code. The inner code is a
 * String, separate from the outer int code; the two only share a name.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class ProvinceAndCityInfo {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
