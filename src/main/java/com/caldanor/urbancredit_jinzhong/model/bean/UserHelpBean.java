package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One entry of sys/getUseHelp (the user help): the title of a help page and its address.
 */
public class UserHelpBean {

    public String title;
    public String url;
}
