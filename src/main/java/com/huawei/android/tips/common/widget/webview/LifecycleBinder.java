/*
 * Consumer that casts its argument to TipsJsBridge and binds that bridge to the Lifecycle captured
 * at construction; a non-bridge argument throws ClassCastException.
 */
package com.huawei.android.tips.common.widget.webview;

import androidx.lifecycle.Lifecycle;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

public final class LifecycleBinder implements java.util.function.Consumer {
    public final androidx.lifecycle.Lifecycle lifecycle;

    public void accept(final Object object) {
        TipsJsBridge bridge = (TipsJsBridge) object;
        bridge.bindLifeCycle(lifecycle);
    }

    public LifecycleBinder(final Lifecycle pLifecycle) {
        this.lifecycle = pLifecycle;
    }
}
