package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

/**
 * Reply of api/dataquery/checkSubjectReport.
 */
public class ArchiveBean {

    /**
     * 0 means the credit report can be loaded.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
