package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.e_2;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

/**
 * Calls the named JS callback at index 0, passing e_2.k0() as the value. The bridge argument must
 * be a TipsJsBridge.
 */
public final class EmptyArgsCallbackSender implements Consumer {
    public final String callbackName;

    public EmptyArgsCallbackSender(String name) {
        this.callbackName = name;
    }

    @Override
    public final void accept(Object bridge) {
        final String name = callbackName;
        ((TipsJsBridge) bridge).callJsWithCallbackIndex(name, e_2.k0(), 0);
    }
}
