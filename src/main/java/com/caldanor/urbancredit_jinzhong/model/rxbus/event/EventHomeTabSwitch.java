/*
 * Bus event holding two public ints, position and address, both set by its only constructor.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

/**
 * 主页 tab 切换
 */

public class EventHomeTabSwitch implements IEvent {
    public int position, address;

    public EventHomeTabSwitch(int position, int address) {
        this.position = position;
        this.address = address;
    }
}
