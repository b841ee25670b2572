package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Recommended apps of the home grid (app/home/queryRecommendAppList, or the fixed JSON in HomePresenter).
 */
public class CreditAppBean {

    private List<CreditAppsListBean> creditAppsList;

    public List<CreditAppsListBean> getCreditAppsList() {
        return creditAppsList;
    }

    /**
     * One recommended app; name and icon go to the home grid.
     */
    public static class CreditAppsListBean {

        private String name;
        private String picUrl;

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
