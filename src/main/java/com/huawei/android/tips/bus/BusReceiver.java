package com.huawei.android.tips.bus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 带有此注解的方法，且此方法只有一个参数，同时方法可见修饰符为 public，则可以作为事件订阅者接收消息总线的消息
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BusReceiver {
    /**
     * 方法执行的线程，默认为 MAIN 线程，但应当避免在主线程上做耗时操作
     *
     * @return 执行线程
     */
    ThreadMode threadMode() default ThreadMode.MAIN;
}
