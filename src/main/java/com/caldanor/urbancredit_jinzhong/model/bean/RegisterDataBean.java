package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of api/user/updatePwd; nothing reads a member.
 */
public class RegisterDataBean {
}
