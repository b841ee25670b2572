package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of user/v_idcard (the ID card check); nothing reads a member yet.
 */
public class IdentifyBean {
}
