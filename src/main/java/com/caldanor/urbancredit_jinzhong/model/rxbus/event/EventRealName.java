/*
 * Bus event carrying one int targetType. Its default of 1 is always replaced by the constructor
 * argument.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

public class EventRealName implements IEvent {
    public int targetType = 1;

    public EventRealName(int targetType) {
        this.targetType = targetType;
    }
}
