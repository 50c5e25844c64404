/*
 * Given a java.util.function Consumer, calls it with Boolean.FALSE. ErrorForwarder applies it
 * through Optional.ifPresent.
 */
package com.huawei.android.tips.home.actions;

import java.util.function.Consumer;

/**
 * false 消息通知
 */
public final class FalseNotifier implements Consumer {
    public static final FalseNotifier INSTANCE = new FalseNotifier();

    private FalseNotifier() {
    }

    @Override
    public final void accept(Object obj) {
        ((Consumer) obj).accept(Boolean.FALSE);
    }
}
