/*
 * Consumer holding a JsMethod and its argument; accept casts the given object to TipsJsBridge and
 * calls that method through it, throwing ClassCastException for any other type.
 */
package com.huawei.android.tips.common.widget.webview;

import com.huawei.android.tips.common.jsbridge.JsMethod;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

/**
 * 内联类
 */
public final class JsMethodCaller2 implements java.util.function.Consumer {
    public final JsMethod jsMethod;
    public final Object arg;

    public void accept(final Object object) {
        TipsJsBridge bridge = (TipsJsBridge) object;
        bridge.callJsMethod(jsMethod, arg);
    }

    public JsMethodCaller2(final JsMethod pJsMethod, final Object pArg) {
        this.jsMethod = pJsMethod;
        this.arg = pArg;
    }
}
