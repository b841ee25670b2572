/*
 * Wraps one page of rows, where each RowsBean holds an id, cfXdrMc, cfXdrShxym and cfJdrqText,
 * read only through getters.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

import java.util.List;

/**
 * Data of api/doublepublicity/xzcf/fr/pageList: administrative penalties of companies.
 */
public class HomeTapViewPageDataOneBean {

    /**
     * This is null until set, not an empty list, so callers check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String cfXdrMc;
        private String cfXdrShxym;
        private String cfJdrqText;

        public String getId() {
            return id;
        }

        public String getCfXdrMc() {
            return cfXdrMc;
        }

        public String getCfXdrShxym() {
            return cfXdrShxym;
        }

        public String getCfJdrqText() {
            return cfJdrqText;
        }
    }
}
