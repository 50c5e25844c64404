package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.provider.LegalProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;

/**
 * Resets the provider's user status first. It then starts isAgreed() on Schedulers.io() without
 * using the result.
 */
public final class ResetUserStatusConsumer implements Consumer {
    public static final ResetUserStatusConsumer INSTANCE = new ResetUserStatusConsumer();

    private ResetUserStatusConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LegalProvider provider = (LegalProvider) obj;
        provider.resetUserStatus();
        provider.isAgreed().subscribeOn(Schedulers.io()).subscribe();
    }
}
