package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/getXfxx (the user's customer tags); nothing reads a member yet.
 */
public class CustomIdsBean {
}
