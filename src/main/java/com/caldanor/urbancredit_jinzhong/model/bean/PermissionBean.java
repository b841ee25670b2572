package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One authorised app row.
 */
public class PermissionBean {

    public String id;
    public String ico_url;
    public String name;
    public String time;
}
