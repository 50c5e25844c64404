/*
 * Stores the auth check result in RuntimeFlags, where AuthCheckInterceptor's polling loop picks it
 * up; a non-Boolean value throws ClassCastException.
 */
package com.huawei.android.tips.common.net.auth;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.RuntimeFlags;

public final class AuthResultConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public static final AuthResultConsumer INSTANCE = new AuthResultConsumer();

    private AuthResultConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        RuntimeFlags.setEnabled(bool);
        Logger.infoFormat("check auth is grant.{}", bool);
    }
}
