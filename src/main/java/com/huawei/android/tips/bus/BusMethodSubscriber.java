/*
 * Adapts one annotated method to an RxJava consumer: TipsBus.register builds one per method and
 * subscribes it to that method's filtered, cast and scheduled message stream, and each message
 * becomes the single argument of a reflective call on the stored receiver.
 */
package com.huawei.android.tips.bus;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.InvocationTargetException;

/**
 * 消息总线方法订阅者：收到消息时反射调用被注解的方法
 */
public final class BusMethodSubscriber implements Consumer<Object> {
    private final TipsBus bus;

    private final Object receiver;

    private final SubscriberMethod method;

    public BusMethodSubscriber(TipsBus bus, Object receiver, SubscriberMethod method) {
        this.bus = bus;
        this.receiver = receiver;
        this.method = method;
    }

    /**
     * 消息到来时，框架自动调用此方法来分发消息，调用被注解方法
     * @param o 要处理的消息
     */
    @Override
    public void accept(Object o) {
        try {
            // An exception thrown by the target method arrives wrapped in
            // InvocationTargetException and is only logged by class name, so the subscription
            // stays alive for later messages.
            this.method.getMethod().invoke(this.receiver, o);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            Log.e("TipsBus", new StringBuilder("invoke method exception.").append(exception.getClass().getSimpleName()).toString());
        } catch (Exception e) {
            Log.e("TipsBus", new StringBuilder("invoke method exception.").append(e.getClass().getSimpleName()).toString());
        }
    }
}
