package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of service/getMyServiceAll (the user's apps by category); nothing reads a member yet.
 */
public class AppCategoryDataBean {
}
