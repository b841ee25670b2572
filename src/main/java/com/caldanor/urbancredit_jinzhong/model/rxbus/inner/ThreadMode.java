package com.caldanor.urbancredit_jinzhong.model.rxbus.inner;

/**
 * 订阅方法在哪个线程被调用
 */
public enum ThreadMode {
    /**
     * 主线程 (在主线程 post 时直接调用, 否则转到主线程 Looper)
     */
    MAIN_THREAD
}
