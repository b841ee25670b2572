package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

import java.util.List;

/**
 * One page of articles of a column (api/cms/getList).
 */
public class NewsDataBean {

    /**
     * -1 is treated as no data by some callers.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One article.
         */
        public static class ListBean {

            /**
             * Passed on as the String extra "id".
             */
            private String id;
            private String title;
            /**
             * A relative path for some callers, a full address for others.
             */
            private String titleImg;
            private String source;
            /**
             * HomePresenter rewrites it in place with TimeUtils.dealDateFormat.
             */
            private String releaseTime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleImg() {
                return titleImg;
            }

            public String getSource() {
                return source;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
            }
        }
    }
}
