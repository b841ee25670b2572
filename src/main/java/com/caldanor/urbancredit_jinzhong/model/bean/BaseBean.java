package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Envelope of most backend replies: {"code": int, "msg": String, "data": T}.
 * A reply succeeded when code is 0 (the presenters test getCode() == 0 and isSuccess() alike);
 * any other code is a failure whose msg the screens may show.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
