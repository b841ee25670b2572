package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * An app's (or the user protocol's) web page: its name and address.
 */
public class AppWebInfoBean {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
