/*
 * Carries the detail of one activity as parsed from the reply: title, address, time span, body
 * text and two state flags, each read through a getter under data.
 */
package com.caldanor.urbancredit_jinzhong.city.bean;

/**
 * Reply of app/activity/queryActivityDetail.
 */
public class ActivityDetailBean {

    /**
     * Null when the reply has no data object, so callers must check it before reading the fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String address;
        /**
         * Start and end in milliseconds.
         */
        private long time_start;
        private long time_end;
        private String content;
        /**
         * 1 = the activity has ended.
         */
        private int isEnd;
        /**
         * 1 or 2 = enrolment open (as in CityActivityBean).
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        /**
         * These are long because millisecond counts exceed int's limit of 2,147,483,647.
         */
        public long getTime_start() {
            return time_start;
        }

        public long getTime_end() {
            return time_end;
        }

        public String getContent() {
            return content;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public int getStatus() {
            return status;
        }
    }
}
