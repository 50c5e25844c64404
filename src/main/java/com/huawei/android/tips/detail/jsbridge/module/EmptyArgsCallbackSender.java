package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.AppUtils;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

/**
 * Calls the named JS callback at index 0, passing AppUtils.newArrayList() as the value. The bridge argument must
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
        ((TipsJsBridge) bridge).callJsWithCallbackIndex(name, AppUtils.newArrayList(), 0);
    }
}
