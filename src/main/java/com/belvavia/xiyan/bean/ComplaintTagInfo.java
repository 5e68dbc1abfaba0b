/*
 * Reply whose data is a list of id and name pairs; MultipleRecyclerAdapter shows the names, and
 * since its selection set stores list positions, a picked tag's id is found by position.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class ComplaintTagInfo {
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
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
