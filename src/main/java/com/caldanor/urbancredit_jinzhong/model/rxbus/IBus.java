/*
 * Event bus contract: post normal or sticky events, and register or unregister subscriber objects.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus;

/**
 * Note:RxBus interface 定义
 */
public interface IBus {
    void post(IEvent event);

    void postSticky(IEvent event);

    void register(Object thiz);

    void unregister(Object thiz);
}
