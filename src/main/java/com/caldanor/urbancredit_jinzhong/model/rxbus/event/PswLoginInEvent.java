/*
 * Payload-free bus event; subscribers react to its type alone.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

/**
 * 密码登录成功
 */

public class PswLoginInEvent implements IEvent {
    public PswLoginInEvent() {
    }
}
