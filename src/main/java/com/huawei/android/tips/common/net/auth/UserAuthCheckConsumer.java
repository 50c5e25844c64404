/*
 * Starts the user auth check on a LegalProvider with a 2000 ms timeout, sending results to
 * AuthResultConsumer and errors to AuthErrorConsumer. onErrorComplete turns an error into
 * completion, so the bare subscribe never reports an unhandled error.
 */
package com.huawei.android.tips.common.net.auth;

import com.huawei.android.tips.common.provider.LegalProvider;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class UserAuthCheckConsumer implements Consumer {
    public static final UserAuthCheckConsumer INSTANCE = new UserAuthCheckConsumer();

    private UserAuthCheckConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((LegalProvider) obj).userAuthCheck(2000, TimeUnit.MILLISECONDS).doOnNext(AuthResultConsumer.INSTANCE).doOnError(AuthErrorConsumer.INSTANCE).onErrorComplete().subscribe();
    }
}
