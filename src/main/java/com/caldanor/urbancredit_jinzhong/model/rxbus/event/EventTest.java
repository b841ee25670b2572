/*
 * Bus event with no fields; only its type distinguishes it.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

public class EventTest implements IEvent {
    public EventTest() {
    }
}
