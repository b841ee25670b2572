package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of app/activity/queryEnrollPeopleInfo and app/activity/queryActivityEnrollRecordInfo: the user's enrolment.
 */
public class UpdataApplyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Sent back by app/activity/cancelEnroll.
         */
        private String peopleId;
        private List<ItemBean> items;

        public String getPeopleId() {
            return peopleId;
        }

        public List<ItemBean> getItems() {
            return items;
        }
    }

    /**
     * One entry of the user's enrolment form.
     */
    public static class ItemBean {

        private String key;
        private String name;
        /**
         * The value the user entered before.
         */
        private String value;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
