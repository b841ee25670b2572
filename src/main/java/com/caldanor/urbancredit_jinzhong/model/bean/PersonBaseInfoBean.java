package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/getUserInfo (the user's basic info); nothing reads a member yet.
 */
public class PersonBaseInfoBean {
}
