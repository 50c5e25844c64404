/*
 * Sends a fixed list of values to a named JavaScript callback at index 0 on whatever TipsJsBridge
 * it is handed, which lets it be passed straight to Optional.ifPresent.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.List;
import java.util.function.Consumer;

public final class CallbackListSender implements Consumer {
    public final String callbackName;

    public final List values;

    public CallbackListSender(String name, List list) {
        callbackName = name;
        values = list;
    }

    @Override
    public final void accept(Object bridge) {
        ((TipsJsBridge) bridge).callJsWithCallbackIndex(callbackName, values, 0);
    }
}
