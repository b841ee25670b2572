package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/authManage/queryAppAuthList: the authorized apps of the user.
 */
public class AuthorizationListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One authorized app.
     */
    public static class DataBean {

        private String name;
        private String picUrl;
        /**
         * Authorization time in milliseconds.
         */
        private long createTime;
        /**
         * Sent on as a String extra ("id").
         */
        private int authId;

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getAuthId() {
            return authId;
        }
    }
}
