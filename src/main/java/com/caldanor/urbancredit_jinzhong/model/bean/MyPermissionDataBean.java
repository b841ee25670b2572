package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Data of service/getServiceAuthorization (the apps the user authorised); nothing reads a member
 * yet.
 */
public class MyPermissionDataBean {
}
