/*
 * Consumer singleton that starts a BaseDialogWindowActivity's shadow animation from 0 to 1 with
 * the flag set to true. Other argument types throw ClassCastException.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.common.ui.BaseDialogWindowActivity;

import java.util.function.Consumer;

public final class DialogShowConsumer implements Consumer {
    public static final DialogShowConsumer INSTANCE = new DialogShowConsumer();

    @Override
    public final void accept(Object obj) {
        ((BaseDialogWindowActivity) obj).animateShadow(0.0f, 1.0f, true);
    }

    private DialogShowConsumer() {
    }
}
