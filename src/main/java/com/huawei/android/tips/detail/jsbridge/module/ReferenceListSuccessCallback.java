/*
 * RxJava success handler that casts the emitted value to a List. If the module still has a bridge,
 * it sends that list to the named JavaScript callback at index 0 through CallbackListSender.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Optional;

public final class ReferenceListSuccessCallback implements Consumer {
    public final ReferenceJsModule module;

    public final String callbackName;

    public ReferenceListSuccessCallback(ReferenceJsModule module, String name) {
        this.module = module;
        this.callbackName = name;
    }

    @Override
    public final void accept(Object object) {
        Optional<TipsJsBridge> optional = module.getBridgeOpt();
        String name = callbackName;
        // A value that is not a List fails here with a ClassCastException, before any bridge
        // check.
        List list = (List) object;
        optional.ifPresent(new CallbackListSender(name, list));
    }
}
