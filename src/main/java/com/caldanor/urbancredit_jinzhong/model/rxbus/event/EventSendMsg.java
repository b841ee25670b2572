/*
 * Bus event with no payload; its arrival alone is the signal.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

/**
 * 发送消息
 */
public class EventSendMsg implements IEvent {

    public EventSendMsg() {
    }
}
