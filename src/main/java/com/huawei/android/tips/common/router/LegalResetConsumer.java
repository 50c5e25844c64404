/*
 * Resets the legal provider's user status to unread, then subscribes to isAgreed on the io
 * scheduler after a 200 ms delay and discards the result. The reset runs synchronously, before
 * that query is scheduled.
 */
package com.huawei.android.tips.common.router;

import com.huawei.android.tips.common.provider.LegalProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * 重置法律弹窗为未阅读状态
 */
public final class LegalResetConsumer implements Consumer<LegalProvider> {
    public static final LegalResetConsumer instance = new LegalResetConsumer();

    private LegalResetConsumer() {
    }

    @Override
    public final void accept(LegalProvider legalProvider) {
        legalProvider.resetUserStatus();
        legalProvider.isAgreed().delay(200L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe();
    }
}
