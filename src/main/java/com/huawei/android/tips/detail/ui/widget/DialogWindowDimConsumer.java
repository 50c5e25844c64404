/*
 * Singleton consumer that asks a BaseDialogWindowActivity to animate its shadow with the fixed
 * arguments 1.0f, 0.0f and false. BaseDialogActivityFilter can narrow an Activity to this type
 * first.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.common.ui.BaseDialogWindowActivity;

import java.util.function.Consumer;

/**
 * DialogWindowDimConsumer
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class DialogWindowDimConsumer implements Consumer<BaseDialogWindowActivity> {
    /**
     * instance
     */
    public static final DialogWindowDimConsumer INSTANCE = new DialogWindowDimConsumer();

    private DialogWindowDimConsumer() {
    }

    @Override
    public void accept(BaseDialogWindowActivity ctx) {
        // The consumer holds no state, so every call passes these same three arguments.
        ctx.animateShadow(1.0f, 0.0f, false);
    }
}
