/*
 * Shared callback that logs a fixed success message once a UG home URL arrives; the URL itself is
 * not logged.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

public final class UgUrlSuccessConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final UgUrlSuccessConsumer INSTANCE = new UgUrlSuccessConsumer();

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Logger.info("get ug home url success.");
    }

    private UgUrlSuccessConsumer() {
    }
}
