/*
 * Raw Function that FaService maps over its legal provider. It turns a LegalProvider into a
 * Boolean by blocking on userAuthCheck, called with a 2000 ms argument.
 */
package com.huawei.android.tips.fa.service;

import com.huawei.android.tips.common.provider.LegalProvider;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class UserAuthCheckFunction implements Function {
    public static final UserAuthCheckFunction INSTANCE = new UserAuthCheckFunction();

    private UserAuthCheckFunction() {

    }

    @Override
    public final Object apply(Object object) {
        LegalProvider legalProvider = (LegalProvider) object;
        // blockingFirst(FALSE) returns false when the stream completes without emitting a value.
        return legalProvider.userAuthCheck(2000L, TimeUnit.MILLISECONDS).blockingFirst(Boolean.FALSE);
    }
}
