/*
 * Stateless shared consumer that resets a legal provider's user status, then subscribes to its
 * isAgreed result on the io scheduler and discards the outcome, so the caller does not wait.
 */
package com.huawei.android.tips.common;

import com.huawei.android.tips.common.provider.LegalProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;

/**
 * 重置LegalProvider
 *
 */
public final class ProviderResetConsumer implements Consumer<LegalProvider> {
    public static final ProviderResetConsumer INSTANCE = new ProviderResetConsumer();

    private ProviderResetConsumer() {
    }

    @Override
    public void accept(LegalProvider legalProvider) {
        legalProvider.resetUserStatus();
        legalProvider.isAgreed().subscribeOn(Schedulers.io()).subscribe();
    }
}
