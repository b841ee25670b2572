package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of service/getMyServiceAll: every app, each marked whether it is in the user's own list.
 */
public class AppCategoryDataBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String picUrl;
        /**
         * "1" = in the user's list, "0" = not.
         */
        private String authType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }
    }
}
