/*
 * Bus event carrying only a code string, set at construction, with no success flag.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

/**
 * app 认证成功
 */

public class EventAuthAppSuccess implements IEvent {

    public String code;

    public EventAuthAppSuccess(String code) {
        this.code = code;
    }
}
