/*
 * Consumer that passes its stored string to each Consumer it accepts, so one value can be
 * delivered to many listeners.
 */
package com.huawei.android.tips.common.utils;

import java.util.function.Consumer;

/**
 * 字符串转发方法类
 *
 */
public final class ForwardStringConsumer implements Consumer {
    public final String value;

    public ForwardStringConsumer(String value) {
        this.value = value;
    }

    @Override
    public void accept(Object arg) {
        ((Consumer) arg).accept(this.value);
    }
}
