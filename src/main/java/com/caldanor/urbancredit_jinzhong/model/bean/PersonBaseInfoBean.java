package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/getUserInfo (the user's basic info): the sex, 男 or 女.
 */
public class PersonBaseInfoBean {
    public String sex;
}
