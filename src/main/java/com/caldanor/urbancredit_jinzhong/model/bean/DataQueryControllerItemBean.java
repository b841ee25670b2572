package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One name/value row of the company details.
 */
public class DataQueryControllerItemBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
