package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * App categories (app/appsManage/queryAppsList, or the fixed JSON in CategoryCityPresenter).
 */
public class CategroBean {

    private List<AppsListBeanX> appsList;

    public List<AppsListBeanX> getAppsList() {
        return appsList;
    }

    /**
     * One category and its apps. Also the whole reply of app/appsManage/queryRecentlyUsedApps.
     */
    public static class AppsListBeanX {

        /**
         * Category id; EventHomeTabSwitch scrolls the category tab to it.
         */
        private int id;
        /**
         * A row with a non-empty name is a category header in CategoryAdapter.
         */
        private String name;
        private List<AppsListBean> appsList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AppsListBean> getAppsList() {
            return appsList;
        }

        public void setAppsList(List<AppsListBean> appsList) {
            this.appsList = appsList;
        }
    }

    /**
     * One app of a category.
     */
    public static class AppsListBean {

        private String name;
        private String picUrl;
        private String url;
        /**
         * Order of the app inside its category.
         */
        private int listOrder;

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getListOrder() {
            return listOrder;
        }
    }
}
