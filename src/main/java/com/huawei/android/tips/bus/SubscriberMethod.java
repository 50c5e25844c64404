/*
 * Immutable holder that TipsBus.register builds for each accepted method: the reflective method,
 * its single parameter type used for instance filtering and casting, and the scheduler chosen from
 * the annotation's thread mode.
 */
package com.huawei.android.tips.bus;

import io.reactivex.rxjava3.core.Scheduler;

import java.lang.reflect.Method;

/**
 * 消息总线订阅者方法：保存被注解的方法、事件类型和执行线程
 */
class SubscriberMethod {
    private final Scheduler scheduler;

    private final Class<?> eventType;

    private final Method method;

    SubscriberMethod(Method method, Class<?> eventType, Scheduler scheduler) {
        this.method = method;
        this.eventType = eventType;
        this.scheduler = scheduler;
    }

    Class<?> getEventType() {
        return this.eventType;
    }

    Method getMethod() {
        return this.method;
    }

    Scheduler getScheduler() {
        return this.scheduler;
    }
}
