package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/getUserInfoCount (how complete the user's info is); nothing reads a member yet.
 */
public class PersonInfoStatusBean {
}
