/*
 * Holds the ad banners of an information column; ConsultFragment shows only the first one's title
 * and picture.
 */
package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/information/queryAdplaceList.
 */
public class ConsultBannerBean {

    /**
     * Null or empty makes ConsultFragment hide the banner.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner; the first one is shown.
     */
    public static class DataBean {

        private String title;
        private String picUrl;

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
