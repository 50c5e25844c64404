package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.b_2;

import rx.base.function.api.RxConsumer;

/**
 * A tool class that prints the start of loading cloud groups
 *
 */
public final class CloudGroupStartLogger implements RxConsumer<b_2> {
    public static final CloudGroupStartLogger INSTANCE = new CloudGroupStartLogger();

    private CloudGroupStartLogger() {
    }

    /**
     * Only logs. The disposable is ignored, so this fits any subscription as a start hook.
     */
    @Override
    public void accept(b_2 disposable) {
        Logger.info("load card group from cloud start.");
    }
}
