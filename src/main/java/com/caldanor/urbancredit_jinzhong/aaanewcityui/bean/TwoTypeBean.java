/*
 * Holds the second-level entries, each an id paired with its display name, exposed only through
 * getters.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

import java.util.List;

/**
 * Second-level promise classifications of one first-level id.
 */
public class TwoTypeBean {

    /**
     * Null if the reply carries no list field, so callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String classificationName;

        public String getId() {
            return id;
        }

        public String getClassificationName() {
            return classificationName;
        }
    }
}
