package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One banner or coupon picture of the home lists; nothing reads a member yet.
 */
public class BannerDataBean {
}
