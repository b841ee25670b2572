/*
 * Wraps the notice list reply as a list of DataBean rows, each with an id, title, creation time,
 * image address and read flag. Unlike the other four fields, isRead has a getter but no setter.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Reply of app/pushNotice/getPushNoticeList.
 */
public class MsgTypeDataBean {

    /**
     * This is null rather than empty until set, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        /**
         * Epoch milliseconds.
         */
        private long createTime;
        private String imageUrl;
        /**
         * 0 is unread.
         */
        private int isRead;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * isRead is a primitive int, so an unset flag reads 0, which the field's rule counts as
         * unread.
         */
        public int getIsRead() {
            return isRead;
        }
    }
}
