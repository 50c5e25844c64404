/*
 * RxJava error consumer that logs a failed auth check together with its cause; LegalAuthChecker
 * attaches the shared INSTANCE through doOnError.
 */
package com.huawei.android.tips.common.widget.webview;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * if auth error, log the cause.<br>
 */
public final class AuthErrorLogger implements Consumer<Throwable> {
    /**
     * 实例
     */
    public static final AuthErrorLogger INSTANCE = new AuthErrorLogger();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AuthErrorLogger() {
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.errorWithCause("check auth fail", throwable);
    }
}
