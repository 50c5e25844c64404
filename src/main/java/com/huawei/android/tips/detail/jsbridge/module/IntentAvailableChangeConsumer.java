/*
 * Pushes the held intents list to the page as an INTENT_AVAILABLE_CHANGE event on the TipsJsBridge
 * it is handed, for example through Optional.ifPresent.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;

import java.util.List;
import java.util.function.Consumer;

public final class IntentAvailableChangeConsumer implements Consumer {
    /**
     * Held by reference, so the page receives the list's contents as they stand at the moment of
     * the bridge call.
     */
    public final List intents;

    public IntentAvailableChangeConsumer(List list) {
        this.intents = list;
    }

    @Override
    public final void accept(Object bridge) {
        ((TipsJsBridge) bridge).callJsWithEvent(AppEvent.INTENT_AVAILABLE_CHANGE, intents);
    }
}
