/*
 * Gives the scrollbar view a short vibration when run, unless haptic feedback is turned off on
 * that view.
 */
package com.huawei.android.tips.common.widget.scrollbar;

import com.huawei.uikit.hwcommon.utils.HwVibrateUtil;

public final class HapticFeedbackRunnable implements Runnable {
    public final TipsScrollbarView scrollbarView;

    public HapticFeedbackRunnable(TipsScrollbarView scrollbarView) {
        this.scrollbarView = scrollbarView;
    }

    @Override
    public final void run() {
        // Checked at run time, so a later change to the setting still applies.
        if (scrollbarView.isHapticFeedbackEnabled()) {
            HwVibrateUtil.vibrator(scrollbarView, 9, 0);
        }
    }
}
