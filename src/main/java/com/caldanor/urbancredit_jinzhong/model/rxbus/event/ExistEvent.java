/*
 * Empty class with only a no-argument constructor. It does not implement IEvent.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

/**
 * 退出登录
 */

public class ExistEvent {
    public ExistEvent() {
    }
}
