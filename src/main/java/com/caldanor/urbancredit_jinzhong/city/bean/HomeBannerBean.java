package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Home banners (app/home/queryBannerList, or the fixed JSON in HomePresenter).
 */
public class HomeBannerBean {

    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public static class BannerListBean {

        private String name;
        private String picUrl;
        /**
         * Opened only when it contains "http".
         */
        private String url;

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
