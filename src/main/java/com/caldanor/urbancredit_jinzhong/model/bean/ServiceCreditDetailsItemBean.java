/*
 * Holds one application's applicant, body, description and approval state text. All are Strings
 * read through getters with no setters, so each stays null until filled directly.
 */
package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One dissent or repair application (detail).
 */
public class ServiceCreditDetailsItemBean {

    private String applyUserName;
    private String applyIdcard;
    private String applyPhone;
    private String bodyName;
    private String bodyCode;
    private String applyDesc;
    private String adminApprovalStateText;

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getApplyIdcard() {
        return applyIdcard;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public String getBodyName() {
        return bodyName;
    }

    public String getBodyCode() {
        return bodyCode;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    /**
     * The approval state is stored as text, so any check against it is a string comparison, not a
     * numeric one.
     */
    public String getAdminApprovalStateText() {
        return adminApprovalStateText;
    }
}
