/*
 * Consumer that forwards a bridge method name, its argument object and a callback index to
 * TipsJsBridge.callJsWithCallbackIndex, so the call can be built before a bridge is at hand.
 */
package com.huawei.android.tips.common.widget.webview;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.function.Consumer;

/**
 * 用于返回值回调
 */
public final class JsCallbackIndexInvoker implements Consumer<TipsJsBridge> {
    private final String method;

    private final Object args;

    private final int index;

    public JsCallbackIndexInvoker(String method, Object args, int index) {
        this.method = method;
        this.args = args;
        this.index = index;
    }

    @Override
    public void accept(TipsJsBridge tipsJsBridge) {
        tipsJsBridge.callJsWithCallbackIndex(method, args, index);
    }
}
