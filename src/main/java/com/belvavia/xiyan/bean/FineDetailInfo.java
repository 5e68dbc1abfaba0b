/*
 * Models the detail reply for one post: data is a single object rather than a list, holding the
 * post's text, media, author fields, counters, price and several flags, all as strings with
 * getters only. Compared with FindFineInfo's entries it adds has_buy, is_my and des and lacks id,
 * uid and imgs, so code needing the post's id must carry it over from where the post came from.
 */
package com.belvavia.xiyan.bean;

public class FineDetailInfo {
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
        private String type_cate;
        /**
         * has_buy, is_my and is_pay are flags held as text; compare their string values rather
         * than treat them as booleans.
         */
        private String has_buy;
        private String is_my;
        private String is_pay;
        private String video;
        private String video_img;
        private String content;
        private String user_name;
        private String address;
        private String create_time;
        private String des;
        private String num_zan;
        private String num_cai;
        /**
         * price is text; compared as strings 10 sorts before 9, so parse it before ordering or
         * totalling.
         */
        private String price;
        private String share_url;
        private String is_zan;
        private String auth_type;
        private String avatar;
        private String type;

        public String getType_cate() {
            return type_cate;
        }

        public String getHas_buy() {
            return has_buy;
        }

        public String getIs_my() {
            return is_my;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_img() {
            return video_img;
        }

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

        public String getDes() {
            return des;
        }

        public String getNum_zan() {
            return num_zan;
        }

        public String getNum_cai() {
            return num_cai;
        }

        public String getPrice() {
            return price;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }
    }
}
