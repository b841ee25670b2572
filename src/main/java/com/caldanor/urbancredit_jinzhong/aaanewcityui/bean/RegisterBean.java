package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

/**
 * Reply of sso/user/register.
 */
public class RegisterBean {

    /**
     * 0 means registered.
     */
    private int code;
    /**
     * Shown to the user when code is not 0.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
