package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A tool class that prints the start of loading cloud groups
 *
 */
public final class CloudGroupStartLogger implements Consumer<Disposable> {
    public static final CloudGroupStartLogger INSTANCE = new CloudGroupStartLogger();

    private CloudGroupStartLogger() {
    }

    /**
     * Only logs. The disposable is ignored, so this fits any subscription as a start hook.
     */
    @Override
    public void accept(Disposable disposable) {
        Logger.info("load card group from cloud start.");
    }
}
