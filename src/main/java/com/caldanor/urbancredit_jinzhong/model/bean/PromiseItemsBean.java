/*
 * Holds a promise item's id, name and classificationId behind getters. With no setters, the values
 * stay null until filled directly.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One promise item of an organisation.
 */
public class PromiseItemsBean {

    private String id;
    private String itemName;
    private String classificationId;

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getClassificationId() {
        return classificationId;
    }
}
