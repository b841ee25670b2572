package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One hot item of the news banner; nothing reads a member yet.
 */
public class HomeAdItemBean {
}
