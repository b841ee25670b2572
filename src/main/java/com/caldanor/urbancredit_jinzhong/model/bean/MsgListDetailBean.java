/*
 * Wraps one notice as a PushNoticeBean with title, creation time and content. getPushNotice is
 * null until set.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Reply of app/pushNotice/getPushNoticeById.
 */
public class MsgListDetailBean {

    private PushNoticeBean pushNotice;

    public PushNoticeBean getPushNotice() {
        return pushNotice;
    }

    public static class PushNoticeBean {

        private String title;
        /**
         * Epoch milliseconds.
         */
        private long createTime;
        private String content;

        public String getTitle() {
            return title;
        }

        /**
         * createTime is a primitive long, so an unset time reads 0 rather than null.
         */
        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
