/*
 * Runs a popup dialog through the activity's configureDialog and returns that same instance, for
 * use in a mapping chain.
 */
package com.huawei.android.tips.common.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Function;

/**
 * Configure a `PopupDialogFragment` and return it
 *
 */
public final class ShowPopupFunction implements Function<PopupDialogFragment, PopupDialogFragment<?>> {
    private final BaseDialogWindowActivity activity;

    public ShowPopupFunction(BaseDialogWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public PopupDialogFragment<?> apply(PopupDialogFragment popupDialogFragment) {
        // Configuration happens before the return, so later steps in the chain see the configured
        // dialog.
        activity.configureDialog(popupDialogFragment);
        return popupDialogFragment;
    }
}
