/*
 * Models one page of posts: data wraps the entry list with page and page_num, and each entry
 * describes a post by its text, author fields, time, address, counters, flags, media references,
 * price, share link and ids. Unlike the other reply classes here, each entry has a setter for
 * every field, so a caller can change a parsed entry in place instead of reloading the page. All
 * entry fields are strings except imgs.
 */
package com.belvavia.xiyan.bean;

import java.util.List;

public class FindFineInfo {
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
        /**
         * getList returns this list itself, so adding or removing entries through it changes the
         * parsed page.
         */
        private List<ListBean> list;
        private int page;
        /**
         * page and page_num are both ints; nothing here checks either against the list size.
         */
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

        /**
         * One post; no setter checks or converts its input, so any string, null included, is
         * stored as given.
         */
        public static class ListBean {
            private String content;
            private String user_name;
            private String address;
            private String create_time;
            private String avatar;
            /**
             * Counts held as text: to add one, parse the string, add, and write it back, e.g. 9
             * becomes the text 10; compared as text, 10 sorts before 9.
             */
            private String num_zan;
            private String num_cai;
            /**
             * is_tui, is_pay, is_zan and is_auth are flags held as strings, so checks compare
             * their text.
             */
            private String is_tui;
            private String is_pay;
            private String auth_type;
            private String is_zan;
            private String type_cate;
            private String video_img;
            /**
             * The only field that is not a string; getImgs returns the stored list itself.
             */
            private List<String> imgs;
            private String id;
            private String uid;
            /**
             * share_url, video and video_img are plain strings with no check on their form.
             */
            private String share_url;
            private String is_auth;
            /**
             * length and price are strings too; parse them before any arithmetic, since a setter
             * does not check the text is a number.
             */
            private String length;
            private String price;
            private String type;
            private String video;
            private String view;

            public String getContent() {
                return content;
            }

            /**
             * Changes the entry in place; every holder of this object sees it, because getList
             * hands out the same entries rather than copies.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNum_zan() {
                return num_zan;
            }

            /**
             * Takes the new count as text, so a number must be turned into a string before it is
             * stored here.
             */
            public void setNum_zan(String num_zan) {
                this.num_zan = num_zan;
            }

            public String getNum_cai() {
                return num_cai;
            }

            public void setNum_cai(String num_cai) {
                this.num_cai = num_cai;
            }

            public String getIs_tui() {
                return is_tui;
            }

            public void setIs_tui(String is_tui) {
                this.is_tui = is_tui;
            }

            public String getIs_pay() {
                return is_pay;
            }

            public void setIs_pay(String is_pay) {
                this.is_pay = is_pay;
            }

            public String getAuth_type() {
                return auth_type;
            }

            public void setAuth_type(String auth_type) {
                this.auth_type = auth_type;
            }

            public String getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(String is_zan) {
                this.is_zan = is_zan;
            }

            public String getType_cate() {
                return type_cate;
            }

            public void setType_cate(String type_cate) {
                this.type_cate = type_cate;
            }

            public String getVideo_img() {
                return video_img;
            }

            public void setVideo_img(String video_img) {
                this.video_img = video_img;
            }

            public List<String> getImgs() {
                return imgs;
            }

            /**
             * Keeps the caller's list object rather than a copy, so later changes to that list
             * show through getImgs.
             */
            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(String is_auth) {
                this.is_auth = is_auth;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Stores whatever text it gets; a value such as 9.90 stays text until a caller parses
             * it.
             */
            public void setPrice(String price) {
                this.price = price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }
        }
    }
}
