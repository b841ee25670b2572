package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * The stored user info of the home page.
 */
public class UserHomeInfoBean {

    public String city_id;
}
