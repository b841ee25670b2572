package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's feedback records (the rows sit at the top level).
 */
public class CityFeedBackListBean {

    private int code;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One feedback record; passed whole as the Serializable extra "content".
     */
    public static class RowsBean implements Serializable {

        private String subject;
        /**
         * "1" not reviewed, "2" approved, "3" rejected.
         */
        private String state;
        private String content;
        private String checkContent;
        private String createTimeText;

        public String getSubject() {
            return subject;
        }

        public String getState() {
            return state;
        }

        public String getContent() {
            return content;
        }

        public String getCheckContent() {
            return checkContent;
        }

        public String getCreateTimeText() {
            return createTimeText;
        }
    }
}
