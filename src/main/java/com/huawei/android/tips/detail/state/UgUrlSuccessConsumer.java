package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

/**
 * Logs success. The URL argument is ignored.
 */
public final class UgUrlSuccessConsumer implements d.a.a.b.d_2 {
    public static final UgUrlSuccessConsumer INSTANCE = new UgUrlSuccessConsumer();

    @Override // d.a.a.b.d_2
    public final void accept(Object obj) {
        Logger.info("get ug home url success.");
    }

    private UgUrlSuccessConsumer() {
    }
}
