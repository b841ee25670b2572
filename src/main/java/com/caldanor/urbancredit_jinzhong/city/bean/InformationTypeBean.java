package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/information/queryInformationType: the information columns.
 */
public class InformationTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Tab title.
         */
        private String name;
        /**
         * Column code the tab loads.
         */
        private String columncode;

        public String getName() {
            return name;
        }

        public String getColumncode() {
            return columncode;
        }
    }
}
