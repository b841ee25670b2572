package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One message row of the message detail list.
 */
public class MsgListItemBean {

    public String text;
    public String ico_url;
}
