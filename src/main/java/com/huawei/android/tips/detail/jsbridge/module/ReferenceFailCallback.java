/*
 * RxJava error handler for a reference request that ignores the error. If the module still has a
 * bridge, it answers the named JavaScript callback through EmptyArgsCallbackSender, which sends
 * AppUtils.newArrayList() as the value.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class ReferenceFailCallback implements Consumer {
    public final ReferenceJsModule module;

    public final String callbackName;

    public ReferenceFailCallback(ReferenceJsModule module, String name) {
        this.module = module;
        this.callbackName = name;
    }

    @Override
    public final void accept(Object error) {
        // With no bridge present, nothing is sent and the failure passes silently.
        Optional<TipsJsBridge> optional = module.getBridgeOpt();
        String name = callbackName;
        optional.ifPresent(new EmptyArgsCallbackSender(name));
    }
}
