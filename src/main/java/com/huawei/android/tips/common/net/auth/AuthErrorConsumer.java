/*
 * RxJava error callback that logs a failed auth check; the value must be a Throwable, or the cast
 * throws ClassCastException.
 */
package com.huawei.android.tips.common.net.auth;

import com.huawei.android.tips.base.log.Logger;

public final class AuthErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public static final AuthErrorConsumer INSTANCE = new AuthErrorConsumer();

    private AuthErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.errorWithCause("check auth fail", (Throwable) obj);
    }
}
