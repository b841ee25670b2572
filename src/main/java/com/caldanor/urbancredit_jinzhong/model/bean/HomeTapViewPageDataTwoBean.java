/*
 * Wraps one page of rows. Each RowsBean has the same shape as in HomeTapViewPageDataThreeBean,
 * except that xkXdrShxym takes the place of xkNr.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of api/doublepublicity/xzxk/fr/pageList: administrative licences of companies.
 */
public class HomeTapViewPageDataTwoBean {

    /**
     * This is null until set, not an empty list, so callers check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String xkXdrMc;
        private String xkXdrShxym;
        private String xkJdrqText;

        public String getId() {
            return id;
        }

        public String getXkXdrMc() {
            return xkXdrMc;
        }

        public String getXkXdrShxym() {
            return xkXdrShxym;
        }

        public String getXkJdrqText() {
            return xkJdrqText;
        }
    }
}
