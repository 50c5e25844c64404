/*
 * Removes each IntentJsModel's intent number from the held list. The list is the caller's own, so
 * whoever supplied it sees the removal.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import com.huawei.android.tips.detail.model.IntentJsModel;

import java.util.List;
import java.util.function.Consumer;

public final class IntentRemovalConsumer implements Consumer {
    public final List intents;

    public IntentRemovalConsumer(List intents) {
        this.intents = intents;
    }

    @Override
    public final void accept(Object jsModel) {
        intents.remove(((IntentJsModel) jsModel).getIntentNum());
    }
}
