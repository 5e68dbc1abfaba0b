/*
 * Models a list of comments: data wraps just the entry list, with no page_num unlike the other
 * list replies here, and each comment holds name, text, time, a num_zan counter, an is_zan flag,
 * avatar and id, all as strings.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class CommentListinfo {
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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String user_name;
            private String content;
            private String create_time;
            /**
             * num_zan is text and is_zan is a text flag, so parse or compare their strings;
             * neither has a setter to update them here.
             */
            private String num_zan;
            private String is_zan;
            private String avatar;
            private String id;

            public String getUser_name() {
                return user_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNum_zan() {
                return num_zan;
            }

            public String getIs_zan() {
                return is_zan;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }
        }
    }
}
