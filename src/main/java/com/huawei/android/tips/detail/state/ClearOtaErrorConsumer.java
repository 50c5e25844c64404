/*
 * Shared error callback for clearOtaComments in CommentViewModel; it logs only the simple class
 * name of the Throwable, so the message text never reaches the log.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

public final class ClearOtaErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final ClearOtaErrorConsumer INSTANCE = new ClearOtaErrorConsumer();

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Logger.errorFormat("clear ota comment data failed {}", ((Throwable) obj).getClass().getSimpleName());
    }

    private ClearOtaErrorConsumer() {
    }
}
