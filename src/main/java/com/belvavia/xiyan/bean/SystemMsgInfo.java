/*
 * Models a paged list reply whose DataBean holds page_num and a list of ListBean summaries. Each
 * item holds no body text, only id, title and create_time.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class SystemMsgInfo {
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
         * page_num is an int and reads 0 when it was never filled.
         */
        private int page_num;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage_num() {
            return page_num;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
