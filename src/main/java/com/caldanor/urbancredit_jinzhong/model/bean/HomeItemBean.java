package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * One dynamic news row of app/home/getAllDynamicList.
 */
public class HomeItemBean {

    public String id;
    public String title;
    public String titleImg;
    public String source;
    public String releaseTimeText;
}
