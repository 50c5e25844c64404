/*
 * Starts clearing the device card provider's temporary data on a new thread and returns at once,
 * without observing the result. It holds no state, so one shared instance serves every caller.
 */
package com.huawei.android.tips.common.router;

import com.huawei.android.tips.common.provider.DeviceCardProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;

/**
 * 删除判卡运行结束后的临时数据
 */
public final class DeviceCardClearConsumer implements Consumer<DeviceCardProvider> {
    public static final DeviceCardClearConsumer instance = new DeviceCardClearConsumer();

    private DeviceCardClearConsumer() {
    }

    @Override
    public void accept(DeviceCardProvider deviceCardProvider) {
        deviceCardProvider.clearInvalidateData().subscribeOn(Schedulers.newThread()).subscribe();
    }
}
