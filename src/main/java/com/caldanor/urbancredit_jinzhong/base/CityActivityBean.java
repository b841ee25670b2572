/*
 * Holds a parsed reply whose data list carries one DataBean per city activity entry. The classes
 * expose getters only, and nothing in them sets the fields.
 */
package com.caldanor.urbancredit_jinzhong.base;

import java.util.List;

/**
 * Reply of the city activity lists.
 */
public class CityActivityBean {

    /**
     * Stays null when the reply has no data list, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int activity_id;
        private String title;
        private String address;
        /**
         * Start time in epoch milliseconds.
         */
        private long time_start;
        /**
         * 1 means the activity has ended.
         */
        private int isEnd;
        private int status;
        /**
         * 1 in review, 2 passed, 3 failed, 4 cancelled.
         */
        private int audit_status;

        public int getId() {
            return id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Epoch milliseconds, so the value can go straight into java.util.Date or
         * Calendar.setTimeInMillis without scaling.
         */
        public long getTime_start() {
            return time_start;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public int getStatus() {
            return status;
        }

        public int getAudit_status() {
            return audit_status;
        }
    }
}
