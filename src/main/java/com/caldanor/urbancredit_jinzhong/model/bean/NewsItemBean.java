package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One news or app row of the search and news lists.
 */
public class NewsItemBean {

    public String name;
    public String ts_type;
    public String time;
    public String url;
}
