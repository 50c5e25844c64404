package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.provider.DeviceCardProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;

/**
 * Starts clearing invalid device-card data on Schedulers.newThread() and does not wait for or use the
 * result.
 */
public final class ClearInvalidDeviceCardConsumer implements Consumer {
    public static final ClearInvalidDeviceCardConsumer INSTANCE = new ClearInvalidDeviceCardConsumer();

    private ClearInvalidDeviceCardConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((DeviceCardProvider) obj).clearInvalidateData().subscribeOn(Schedulers
                .newThread()).onErrorComplete().subscribe();
    }
}
