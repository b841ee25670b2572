package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/getTxxx (the user's contact info).
 */
public class ContactInfoBean {
    public String email;
    public String address;
}
