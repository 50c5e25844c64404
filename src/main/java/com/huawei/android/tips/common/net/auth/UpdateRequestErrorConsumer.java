/*
 * RxJava error callback that logs a failed update check request and ignores the error value
 * itself.
 */
package com.huawei.android.tips.common.net.auth;

import com.huawei.android.tips.base.log.Logger;

public final class UpdateRequestErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public static final UpdateRequestErrorConsumer INSTANCE = new UpdateRequestErrorConsumer();

    private UpdateRequestErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.error("check update request fail");
    }
}
