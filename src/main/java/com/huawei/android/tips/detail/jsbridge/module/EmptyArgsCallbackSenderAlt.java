package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.AppUtils;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

/**
 * Makes the same call as EmptyArgsCallbackSender: the named JS callback, index 0, with AppUtils.newArrayList() as
 * the value.
 */
public final class EmptyArgsCallbackSenderAlt implements Consumer {
    public final String callbackName;

    public EmptyArgsCallbackSenderAlt(String name) {
        this.callbackName = name;
    }

    @Override
    public final void accept(Object bridge) {
        final String name = callbackName;
        ((TipsJsBridge) bridge).callJsWithCallbackIndex(name, AppUtils.newArrayList(), 0);
    }
}
