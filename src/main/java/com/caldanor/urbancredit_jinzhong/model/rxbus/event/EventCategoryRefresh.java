package com.caldanor.urbancredit_jinzhong.model.rxbus.event;

import com.caldanor.urbancredit_jinzhong.model.rxbus.IEvent;

/**
 * 应用页面需要刷新
 */

public class EventCategoryRefresh implements IEvent {
}
