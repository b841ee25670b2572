/*
 * Holds one list record's details as thirteen private fields behind getters. There are no setters
 * or constructor, so each field reads null until filled directly.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One red or black list record (detail).
 */
public class RedAndBlackBean {

    private String id;
    private String objectName;
    private String objectTypeText;
    private String objectCodeValue;
    /**
     * Seven fields are typed Object: legalPersonName, memorandumName, matterName,
     * affirmationDepartmentName, publicityStateText, affirmationResult and objectStateText. Their
     * runtime type must be checked or converted before use; String.valueOf on a null one yields
     * the text null.
     */
    private Object legalPersonName;
    private Object memorandumName;
    private Object matterName;
    private Object affirmationDepartmentName;
    /**
     * The department appears both as affirmationDepartmentName, typed Object, and as
     * affirmationDepartmentId, typed String.
     */
    private String affirmationDepartmentId;
    private String affirmationTimeText;
    private Object publicityStateText;
    private Object affirmationResult;
    private Object objectStateText;

    public String getId() {
        return id;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectTypeText() {
        return objectTypeText;
    }

    public String getObjectCodeValue() {
        return objectCodeValue;
    }

    public Object getLegalPersonName() {
        return legalPersonName;
    }

    public Object getMemorandumName() {
        return memorandumName;
    }

    public Object getMatterName() {
        return matterName;
    }

    public Object getAffirmationDepartmentName() {
        return affirmationDepartmentName;
    }

    public String getAffirmationDepartmentId() {
        return affirmationDepartmentId;
    }

    public String getAffirmationTimeText() {
        return affirmationTimeText;
    }

    public Object getPublicityStateText() {
        return publicityStateText;
    }

    public Object getAffirmationResult() {
        return affirmationResult;
    }

    public Object getObjectStateText() {
        return objectStateText;
    }
}
