/*
 * Consumer that holds one SafeIntent and passes it to onUpdateIntent of the UpdateListener it
 * receives; UpdateChecker creates one for each update-needed result.
 */
package com.huawei.android.tips.common.upgrade;

import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.function.Consumer;

public final class IntentConsumer implements Consumer {
    public final SafeIntent intent;

    public final void accept(Object obj) {
        SafeIntent safeIntent = this.intent;
        ((UpdateChecker.UpdateListener) obj).onUpdateIntent(safeIntent);
    }

    public IntentConsumer(SafeIntent safeIntent) {
        this.intent = safeIntent;
    }
}
