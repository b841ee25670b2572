/*
 * Groups recommended shops by category: the reply's data list holds categories, and each category
 * holds its shop list with picture, short name, full name and address.
 */
package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/home/queryRecommendShopList.
 */
public class ShopDataBean {

    /**
     * Null if the reply lacks data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop category with its shops.
     */
    public static class DataBean {

        private String entTypeName;
        /**
         * One category's shops; it can be null, which readers need to allow for.
         */
        private List<ShopListBean> shopList;

        public String getEntTypeName() {
            return entTypeName;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ShopListBean {

            /**
             * Picture address of the shop; no default image is chosen here.
             */
            private String storePic;
            private String merShortName;
            private String merFullName;
            private String merAddress;

            public String getStorePic() {
                return storePic;
            }

            public String getMerShortName() {
                return merShortName;
            }

            public String getMerFullName() {
                return merFullName;
            }

            public String getMerAddress() {
                return merAddress;
            }
        }
    }
}
