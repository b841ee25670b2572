package com.caldanor.urbancredit_jinzhong.city.bean;

/**
 * Reply of app/account/register (password set after SMS-code registration). No member is read by the existing code.
 */
public class LoginBean {
}
