package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/activity/queryActivityEnrollItems: the entries of the enrolment form.
 */
public class ApplyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of the enrolment form.
     */
    public static class DataBean {

        /**
         * Request key the entered value is sent under (app/activity/enrollActivity).
         */
        private String key;
        /**
         * Label of the form entry.
         */
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
