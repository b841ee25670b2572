package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Reply of app/common/queryVersionNumber. code is the newest version code, compared with the
 * installed one.
 */
public class AppVersionInfo {

    private int code;
    private String describe;
    private int updateLevel;
    private String url;

    public int getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public int getUpdateLevel() {
        return updateLevel;
    }

    public String getUrl() {
        return url;
    }
}
