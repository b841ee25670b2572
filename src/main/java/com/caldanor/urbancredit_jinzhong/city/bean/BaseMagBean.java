package com.caldanor.urbancredit_jinzhong.city.bean;

/**
 * Reply of the account and SMS endpoints. Callers read only the request id of a sent code.
 */
public class BaseMagBean {

    /**
     * Id of a sent SMS code; the login and phone-binding requests send it back. Null when the reply carries none.
     */
    private String requestId;

    public String getRequestId() {
        return requestId;
    }
}
