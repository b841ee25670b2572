package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/information/queryColumncontentList, one page.
 */
public class ConsultListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * One article of the column.
     */
    public static class ListBean {

        private String title;
        /**
         * Shown as it comes.
         */
        private String createTime;
        private String picUrl;
        /**
         * Page opened on a tap.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
