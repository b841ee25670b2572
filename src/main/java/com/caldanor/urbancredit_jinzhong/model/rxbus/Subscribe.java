/*
 * Marks a method as an event bus receiver. It is kept at runtime so it can be read reflectively,
 * and its delivery thread defaults to MAIN_THREAD.
 */
package com.caldanor.urbancredit_jinzhong.model.rxbus;

import com.caldanor.urbancredit_jinzhong.model.rxbus.inner.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Note:订阅者触发事件接口注解声明
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    public ThreadMode threadMode() default ThreadMode.MAIN_THREAD;
}
