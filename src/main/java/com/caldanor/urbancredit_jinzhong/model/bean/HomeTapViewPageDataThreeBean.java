/*
 * Wraps one page of rows, where each RowsBean holds an id, xkXdrMc, xkNr and xkJdrqText, read only
 * through getters.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of api/doublepublicity/xzxk/zrr/pageList: administrative licences of natural persons.
 */
public class HomeTapViewPageDataThreeBean {

    /**
     * getRows returns null rather than an empty list until rows are set, so check it before
     * iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String xkXdrMc;
        private String xkNr;
        private String xkJdrqText;

        public String getId() {
            return id;
        }

        public String getXkXdrMc() {
            return xkXdrMc;
        }

        public String getXkNr() {
            return xkNr;
        }

        public String getXkJdrqText() {
            return xkJdrqText;
        }
    }
}
