/*
 * Singleton consumer that casts its argument to LegalProvider and subscribes to isAgreed() on the
 * IO scheduler; the emitted value and completion are not handled here.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.provider.LegalProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;

/**
 * 查询用户协议同意状态
 */
public final class LegalCheckConsumer implements Consumer {
    public static final LegalCheckConsumer INSTANCE = new LegalCheckConsumer();

    @Override
    public final void accept(Object value) {
        ((LegalProvider) value)
                .isAgreed()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private LegalCheckConsumer() {
    }
}
