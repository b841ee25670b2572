package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One licence type of api/dataquery/xzTypeList: its flag and its tab text.
 */
public class CompanyDetailsBean {

    private String typeFlag;
    private String typeText;

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getTypeText() {
        return typeText;
    }
}
