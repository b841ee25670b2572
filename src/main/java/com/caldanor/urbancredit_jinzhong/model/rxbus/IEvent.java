package com.caldanor.urbancredit_jinzhong.model.rxbus;

/**
 * Note: Event接口的定义，所有event事件都要实现该接口
 */
public interface IEvent {
}
