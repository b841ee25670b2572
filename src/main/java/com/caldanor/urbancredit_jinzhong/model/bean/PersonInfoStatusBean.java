package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/getUserInfoCount (how complete the user's info is): count of the filled sections of total.
 */
public class PersonInfoStatusBean {
    public int count;
    public int total;
}
