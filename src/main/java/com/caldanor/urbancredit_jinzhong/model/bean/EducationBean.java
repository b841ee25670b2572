package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/getXueliInfo (the user's education); nothing reads a member yet.
 */
public class EducationBean {
}
