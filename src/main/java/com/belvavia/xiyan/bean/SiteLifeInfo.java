/*
 * Models a paged feed reply: DataBean holds a list of ListBean posts and an int page. Each post
 * carries id, uid, user_name, avatar, auth_type, content, address, create_time, imgs, share_url
 * and is_my. The paging field here is named page while the other list beans use page_num, so code
 * shared between them cannot read both through one getter name.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class SiteLifeInfo {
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
         * page reads 0 when it was never filled.
         */
        private int page;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public static class ListBean {
            private String content;
            private String user_name;
            private String address;
            private String create_time;
            private String auth_type;
            private String avatar;
            /**
             * imgs is null unless filled, so check it before iterating.
             */
            private List<String> imgs;
            private String id;
            private String uid;
            private String share_url;
            /**
             * is_my is a String flag that callers compare as text; it is null when unfilled.
             */
            private String is_my;

            public String getContent() {
                return content;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getAddress() {
                return address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAuth_type() {
                return auth_type;
            }

            public String getAvatar() {
                return avatar;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getIs_my() {
                return is_my;
            }
        }
    }
}
