package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/getTxxx (the user's contact info); nothing reads a member yet.
 */
public class ContactInfoBean {
}
