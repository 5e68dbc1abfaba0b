/*
 * Models a paged list of posts: DataBean holds a list of ListBean items and a page_num. Each
 * ListBean carries id, content, address, create_time, imgs, video_img, the counters num_zan and
 * num_cai, the flags is_zan and is_auth, type, type_cate, tui_has_day, share_url and price.
 * Counters, flags and price are all Strings, so any numeric use needs parsing and a null check.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class IssuePriceInfo {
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
         * page_num reads 0 when it was never filled.
         */
        private int page_num;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage_num() {
            return page_num;
        }

        public static class ListBean {
            private String content;
            private String address;
            private String create_time;
            private String num_zan;
            private String num_cai;
            private String is_zan;
            private String type_cate;
            private String video_img;
            /**
             * imgs is null unless filled, so callers iterating it must check for null first.
             */
            private List<String> imgs;
            private String type;
            private String is_auth;
            private String tui_has_day;
            private String id;
            private String share_url;
            /**
             * price is kept as text, so formatting and any arithmetic are left to the caller.
             */
            private String price;

            public String getContent() {
                return content;
            }

            public String getAddress() {
                return address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNum_zan() {
                return num_zan;
            }

            public String getNum_cai() {
                return num_cai;
            }

            public String getIs_zan() {
                return is_zan;
            }

            public String getType_cate() {
                return type_cate;
            }

            public String getVideo_img() {
                return video_img;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getType() {
                return type;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public String getTui_has_day() {
                return tui_has_day;
            }

            public String getId() {
                return id;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
