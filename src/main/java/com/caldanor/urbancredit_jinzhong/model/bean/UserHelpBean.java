package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One entry of sys/getUseHelp (the user help); nothing reads a member yet.
 */
public class UserHelpBean {
}
