package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

/**
 * 首页刷新
 */

public class EventHomeRefresh implements IEvent {
}
