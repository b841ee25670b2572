/*
 * Holds a flat list of first-level classifications, each an id and a display name, with getters
 * only; list stays null when absent.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

import java.util.List;

/**
 * First-level promise classifications.
 */
public class OneTypeBean {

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
