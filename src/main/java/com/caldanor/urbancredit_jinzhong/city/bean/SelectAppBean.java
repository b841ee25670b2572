/*
 * Holds the apps a search returned, each with id, name and address, plus the code that says
 * whether the search succeeded.
 */
package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/appsManage/searchApp.
 */
public class SelectAppBean {

    /**
     * 0 = success.
     */
    private int code;
    /**
     * Null or empty when the reply lists no apps.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One app found.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
