/*
 * Enables the activity's popupContainer once a global layout pass completes.
 */
package com.huawei.android.tips.common.ui;

import android.view.ViewTreeObserver;

class GlobalLayoutEnabler implements ViewTreeObserver.OnGlobalLayoutListener {

    private final BaseDialogWindowActivity activity;

    GlobalLayoutEnabler(BaseDialogWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.popupContainer.setEnabled(true);
        // Removing itself makes the listener fire only once, so later layouts leave the enabled
        // state alone.
        activity.popupContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
