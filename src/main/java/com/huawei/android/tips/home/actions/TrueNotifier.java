/*
 * Given a java.util.function Consumer, calls it with Boolean.TRUE. TrueNotifyRunner applies it
 * through Optional.ifPresent.
 */
package com.huawei.android.tips.home.actions;

import java.util.function.Consumer;

/**
 * true 消息通知
 */
public final class TrueNotifier implements Consumer {
    public static final TrueNotifier INSTANCE = new TrueNotifier();

    private TrueNotifier() {
    }

    @Override
    public final void accept(Object obj) {
        ((Consumer) obj).accept(Boolean.TRUE);
    }
}
