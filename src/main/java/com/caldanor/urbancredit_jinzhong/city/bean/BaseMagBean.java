package com.caldanor.urbancredit_jinzhong.city.bean;

/**
 * Reply of the account and SMS endpoints: its result code and message, and the request id of a sent code.
 */
public class BaseMagBean {

    /**
     * Id of a sent SMS code; the login and phone-binding requests send it back. Null when the reply carries none.
     */
    private String requestId;
    /** 0 when the request succeeded; msg tells why not. */
    private int code;
    private String msg;

    public String getRequestId() {
        return requestId;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
