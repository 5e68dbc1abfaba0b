/*
 * Models a message thread: DataBean holds a list of ListBean messages and a ViewBean with content
 * and imgs. ListBean implements the adapter library's MultiItemEntity, so a multi-type
 * RecyclerView adapter calls getItemType on each item to pick its layout.
 */
package com.belvavia.xiyan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MsgDetailInfo {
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
        private ViewBean view;

        public List<ListBean> getList() {
            return list;
        }

        public ViewBean getView() {
            return view;
        }

        public static class ListBean implements MultiItemEntity {
            private String time;
            private String content;
            private String avatar;
            private String is_my;
            /**
             * itemType stays 0 until setItemType is called. Callers must set it on every item
             * before the list reaches an adapter, or all items share type 0 and one layout.
             */
            private int itemType;

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIs_my() {
                return is_my;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }

        public static class ViewBean {
            private String content;
            private List<String> imgs;

            public String getContent() {
                return content;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }
    }
}
