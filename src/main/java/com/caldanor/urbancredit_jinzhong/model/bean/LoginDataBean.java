package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * The stored login record; an empty app_user_id means logged out.
 */
public class LoginDataBean {

    public String app_user_id;
}
