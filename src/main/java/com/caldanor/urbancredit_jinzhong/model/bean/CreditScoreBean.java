package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of xy/getXyNum (the user's credit score); nothing reads a member yet.
 */
public class CreditScoreBean {
}
