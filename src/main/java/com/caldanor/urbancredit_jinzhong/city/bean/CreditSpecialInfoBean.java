package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/home/queryCreditSpecialInfo (the home 信易+ section).
 */
public class CreditSpecialInfoBean {

    /**
     * Gson fills List fields with an ArrayList, which HomeAddServiceAdapter casts to.
     */
    private List<SpecialInfoListBean> specialInfoList;

    public List<SpecialInfoListBean> getSpecialInfoList() {
        return specialInfoList;
    }

    public static class SpecialInfoListBean {

        private List<AppTypeListBean> appTypeList;

        public List<AppTypeListBean> getAppTypeList() {
            return appTypeList;
        }

        public static class AppTypeListBean {

            private String name;
            private String picUrl;
            /**
             * Posted with EventHomeTabSwitch as the address.
             */
            private int id;

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getId() {
                return id;
            }
        }
    }
}
