package com.caldanor.urbancredit_jinzhong.city.bean;

/**
 * Reply of app/authManage/queryAppIsAuth and app/authManage/appAuth.
 */
public class AppIsAuthBean {

    /**
     * 0 = success.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 1 = the user already authorized the app.
         */
        private int isAuth;

        public int getIsAuth() {
            return isAuth;
        }
    }
}
