/*
 * Bus event carrying a single public int position, set by its constructor and read directly by
 * subscribers.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

/**
 * appEditer 切换
 */

public class EventAppEditerTabChange implements IEvent {
    public int position;

    public EventAppEditerTabChange(int position) {
        this.position = position;
    }
}
