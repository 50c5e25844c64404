/*
 * On a single tap, dismisses the activity's showing dialog unless ClickThrottle flags the shadow
 * view as repeated.
 */
package com.huawei.android.tips.common.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.huawei.android.tips.base.utils.ClickThrottle;

class SingleTapBackListener extends GestureDetector.SimpleOnGestureListener {

    private final BaseDialogWindowActivity activity;

    SingleTapBackListener(BaseDialogWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (ClickThrottle.isViewRepeatedWithin(activity.shadowView, 100L) == true) {
            // A throttled tap returns false and dismisses nothing, so repeated taps inside the
            // throttle window do not dismiss again.
            return false;
        }
        BaseDialogWindowActivity.dismissShowingDialog(activity);
        return super.onSingleTapUp(e);
    }
}
