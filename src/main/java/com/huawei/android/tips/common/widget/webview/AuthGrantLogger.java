/*
 * RxJava value consumer that logs each result emitted by the auth check; LegalAuthChecker attaches
 * the shared INSTANCE through doOnNext.
 */
package com.huawei.android.tips.common.widget.webview;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * log the result of the auth check.<br>
 */
public final class AuthGrantLogger implements Consumer<Boolean> {
    /**
     * 实例
     */
    public static final AuthGrantLogger INSTANCE = new AuthGrantLogger();

    private AuthGrantLogger() {
    }

    @Override
    public void accept(Boolean isGrant) {
        // Only logs; the value does not decide whether LegalAuthChecker loads the page.
        Logger.infoFormat("check auth is grant.{}", isGrant);
    }
}
