package com.caldanor.urbancredit_jinzhong.aaanewcityui.bean;

/**
 * Reply of sso/user/loginByPassword.
 */
public class LoginNewBean {

    /**
     * 0 means the password was accepted.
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

    /**
     * What the password-login screen stores through KernelApplication.setUserToken, setUserId_2 and setUserType.
     */
    public static class DataBean {

        private String token;
        private String userId;
        /**
         * "2" enterprise, "3" person.
         */
        private String userType;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }
    }
}
