/*
 * Stateless consumer that ActivityManagerHelper.init installs as the RxJava global error handler;
 * it logs only the throwable's class name, or an empty name for null, with no message or stack
 * trace.
 */
package com.huawei.android.tips.common;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

/**
 * rx java error handler
 *
 */
public final class GlobalErrorHandler implements Consumer<Throwable> {
    public static final GlobalErrorHandler INSTANCE = new GlobalErrorHandler();

    private GlobalErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.error(new StringBuilder("Global RxJava Exception:")
                .append(Optional.ofNullable(throwable).map(Object::getClass).map(Class::getName).orElse(""))
                .toString());
    }
}
