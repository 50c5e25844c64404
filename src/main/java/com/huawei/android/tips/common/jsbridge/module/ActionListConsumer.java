/*
 * Answers a pending JS call with the bridge's whole supported-action list and error code 0, once
 * applied to a TipsJsBridge through Optional.ifPresent; the callback index is fixed at
 * construction.
 */
package com.huawei.android.tips.common.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

/**
 * 给指定的JS回调传入支持的动作列表
 */
public final class ActionListConsumer implements java.util.function.Consumer {
    public final String callbackIndex;

    public ActionListConsumer(String callbackIndex) {
        this.callbackIndex = callbackIndex;
    }

    @Override
    public void accept(Object value) {
        String callbackIndex1 = this.callbackIndex;
        TipsJsBridge bridge = (TipsJsBridge) value;
        bridge.callJsWithCallbackIndex(callbackIndex1, bridge.getAllSupportActions(), 0);
    }
}
