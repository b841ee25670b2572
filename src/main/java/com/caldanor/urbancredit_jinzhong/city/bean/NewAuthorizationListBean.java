/*
 * Holds one page of application rows plus the result code; rows sit two levels down, under data
 * and then rows, and each row is read only through getters.
 */
package com.caldanor.urbancredit_jinzhong.city.bean;

import java.util.List;

/**
 * Reply of api/certification/getPageList, one page of rows.
 */
public class NewAuthorizationListBean {

    /**
     * -1 shows the empty view.
     */
    private int code;
    /**
     * Null if the reply has no data object, so reading rows needs a check first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One authorization or certification application.
         */
        public static class RowsBean {

            /**
             * Every row field is a ready string, status and time included, so nothing here formats
             * or converts them.
             */
            private String applyName;
            private String creditCode;
            private String legalPersonName;
            private String statusText;
            private String addTimeText;

            public String getApplyName() {
                return applyName;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getAddTimeText() {
                return addTimeText;
            }
        }
    }
}
