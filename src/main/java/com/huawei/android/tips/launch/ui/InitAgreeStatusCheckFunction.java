/*
 * Singleton mapper from a LegalProvider to the result of initUserAgreeStatusCheck, passing 1000
 * milliseconds as the time argument; the returned object is passed on unchanged.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.provider.LegalProvider;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class InitAgreeStatusCheckFunction implements Function {
    public static final InitAgreeStatusCheckFunction INSTANCE = new InitAgreeStatusCheckFunction();

    private InitAgreeStatusCheckFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((LegalProvider) obj)
                .initUserAgreeStatusCheck(1000L, TimeUnit.MILLISECONDS);
    }
}
