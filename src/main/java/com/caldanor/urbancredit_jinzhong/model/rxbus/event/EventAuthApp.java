/*
 * Bus event with an app code, a success flag and an int targetType. The field defaults are
 * overwritten by the only constructor, so they never take effect.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

/**
 * 应用认证
 */

public class EventAuthApp implements IEvent {

    public String code;
    public boolean isAuthSuccess = false;
    public int targetType = 1;

    public EventAuthApp(String code, boolean isAuthSuccess, int targetType) {
        this.code = code;
        this.isAuthSuccess = isAuthSuccess;
        this.targetType = targetType;
    }
}
