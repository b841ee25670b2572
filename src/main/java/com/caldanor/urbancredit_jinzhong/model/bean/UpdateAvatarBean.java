package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of userinfo/upUserImg; nothing reads a member.
 */
public class UpdateAvatarBean {
}
