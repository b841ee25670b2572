package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/getGrah (the user's hobbies); nothing reads a member yet.
 */
public class LastHobbysBean {
}
